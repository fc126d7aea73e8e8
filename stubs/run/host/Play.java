// The start command: runs GameActivity under Robolectric through Player and plays a steps file,
// printing the game's state after each step.
//   mvn -B test -Dtest=Play -Dsteps=steps.txt
// Steps: frames N | tap X Y | click ID | type ID TEXT | back | wait | restart | server FIELD VALUE   (# starts a comment)
package host;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		Player player = new Player();
		player.frames(1);
		System.out.println("== start\n" + player.state());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("steps", "steps.txt")))) {
			if (line.isBlank() || line.startsWith("#")) continue;
			player = player.step(line);
			System.out.println("== " + line + "\n" + player.state());
		}
		player.server.stop();
	}
}
