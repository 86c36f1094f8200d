// Stand-in for the applet host (a browser's applet plug-in or an applet viewer), which Java 17 no
// longer has. It does the host's part and no more: it creates AppletForCaldeRel, gives it an
// AppletStub whose code base and document base are the folder named as the argument (else the
// working directory), puts it in an 800x600 window, calls init(), shows the window and calls start().
// Run it as a single source file, with the folder that holds the images as the code base:
//   java -cp target/classes stubs/AppletViewer.java target/classes/caldeRel

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

import caldeRel.AppletForCaldeRel;

public class AppletViewer {

	public static void main(String[] args) throws Exception {
		URL here = new File(args.length > 0 ? args[0] : ".").getCanonicalFile().toURI().toURL();
		AppletForCaldeRel applet = new AppletForCaldeRel();
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return here;
			}

			public URL getCodeBase() {
				return here;
			}

			public String getParameter(String name) {
				return null;
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});
		JFrame frame = new JFrame("AppletForCaldeRel");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(800, 600);
		frame.add(applet);
		applet.init();
		frame.setVisible(true);
		applet.start();
	}
}
