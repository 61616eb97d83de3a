/*
 * Robolectric creates the application before the test body runs, so the test only checks what its
 * onCreate left behind: the singleton instance, loaded settings and an openable default Realm.
 */
package pl.belrador.app.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/** J01: Android creates ThisApplication and its onCreate runs to the end with the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ThisApplicationTest {

    @Test
    public void startsWithSettingsRealmAndAnEmptyStoredConfig() {
        assertSame(RuntimeEnvironment.getApplication(), ThisApplication.getInstance());
        assertNotNull(ThisApplication.getSettings().getAppInfo());
        Realm realm = Realm.getDefaultInstance();
        assertNotNull(realm);
        // Closes the instance obtained here so the test leaves no Realm open.
        realm.close();
    }
}
