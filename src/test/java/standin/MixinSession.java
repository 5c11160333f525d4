// Loads the tests through the launcher, so that the mixins apply.
package standin;

import org.junit.platform.launcher.*;

public class MixinSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		Thread.currentThread().setContextClassLoader(Launcher.boot());
	}
}
