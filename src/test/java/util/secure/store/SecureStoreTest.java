package util.secure.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import util.core.secure.store.PasswordSpec;
import util.core.secure.store.StoreException;
import util.core.secure.store.StoreFactory;
import util.core.secure.store.StoreKind;

/** The vault's store: a secret written and flushed reads back after reopening; the password only changes with the old one, never by setting it again; a store file that can't be read is never taken as empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureStoreTest {

    @Test
    public void keepsASecretAcrossReopening() {
        SecureStore store = StoreFactory.open(StoreKind.DEFAULT, "account");
        store.setPassword(PasswordSpec.builder("1234".getBytes()).build());
        store.write("key".getBytes(), new byte[]{1, 2, 3});
        store.flush();

        SecureStore reopened = StoreFactory.open(StoreKind.DEFAULT, "account");
        assertTrue(reopened.isPasswordSet());
        assertArrayEquals(new byte[]{1, 2, 3}, reopened.read("key".getBytes()));
        reopened.reset();
        assertNull(StoreFactory.open(StoreKind.DEFAULT, "account").read("key".getBytes()));
    }

    @Test
    public void changesThePasswordOnlyWithTheOldOne() {
        SecureStore store = StoreFactory.open(StoreKind.DEFAULT, "pin");
        store.setPassword(PasswordSpec.builder("1234".getBytes()).build());
        assertThrows(StoreException.class, () -> store.setPassword(PasswordSpec.builder("0000".getBytes()).build()));
        assertThrows(StoreException.class, () -> store.changePassword("0000".getBytes(), "5678".getBytes()));
        store.changePassword("1234".getBytes(), "5678".getBytes());
        assertThrows(StoreException.class, () -> store.changePassword("1234".getBytes(), "9999".getBytes()));
        store.reset();
        assertFalse(store.isPasswordSet());
    }

    @Test
    public void aStoreThatCannotBeReadIsNotTakenAsEmpty() {
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "unreadable.store").mkdirs();
        SecureStore store = StoreFactory.open(StoreKind.DEFAULT, "unreadable");
        assertThrows(StoreException.class, store::isPasswordSet);
        assertThrows(StoreException.class, store::isPasswordSet);
    }
}
