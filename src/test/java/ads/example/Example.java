/*
 * Runs as a Robolectric test that fetches an app set ID twice through DispatchTask, and then asks
 * AdManagerCreatorService, through its proxy, to create an ad manager and prints the result.
 */
package ads.example;

import android.app.Application;

import ads.client.AdManagerCreatorProxy;
import ads.client.DispatchTask;
import ads.client.SizeSpec;
import ads.remote.AdManagerCreatorService;
import appset.AppSetIdStore;
import appset.model.AppSetIdValue;
import async.TaskSource;
import wrapper.BinderWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The library's start: mvn -q test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 2; i++) {
            // A new TaskSource is made on each pass, so each lookup reads its own task's result.
            TaskSource source = new TaskSource();
            new DispatchTask(new AppSetIdStore(app), source).run();
            // The result is read right after run() returns, so this depends on run() completing
            // the task synchronously.
            System.out.println("app set ID: " + ((AppSetIdValue) source.task.getResult()).id);
        }
        // The cast works only because the service runs in this process, so the binder it replies
        // with comes back as the same Manager object. A null or empty unit ID would make the
        // service reply with an exception instead.
        AdManagerCreatorService.Manager manager = (AdManagerCreatorService.Manager) new AdManagerCreatorProxy(new AdManagerCreatorService())
                .createAdManager(new BinderWrapper(app), new SizeSpec(320, 50), "example-unit", null, 1);
        // With the arguments above, this should print "example-unit 320x50".
        System.out.println("ad manager: " + manager.unitId + " " + manager.width + "x" + manager.height);
    }
}
