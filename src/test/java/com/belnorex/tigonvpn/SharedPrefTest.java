/*
 * Checks under Robolectric that SharedPref stores sixteen values, reads each back through the
 * writing instance and through a fresh one on the same context, and leaves none of them readable
 * in the underlying preferences file. The last loop inspects that raw file directly, so it tests
 * what is stored on disk rather than what the getters return.
 */
package com.belnorex.tigonvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.belnorex.tigonvpn.util.SharedPref;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {
    @Test
    public void valuesAreStoredEncryptedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPref pref = new SharedPref(context);
        // A store with nothing written must give an empty string and zero, which fixes the
        // defaults for unset entries.
        assertEquals("", pref.getPrefC());
        assertEquals(0, pref.getPrefCon());

        pref.setPrefC("c-value");
        pref.setPrefCon(2);
        pref.setPrefAdAf(3);
        pref.setKillSwitch(4);
        pref.setPrefRate(5);
        pref.setPrefSp(6);
        pref.setPrefFafu("fafu-value");
        pref.setPrefFdu("fdu-value");
        pref.setPrefNafu("nafu-value");
        pref.setPrefFafsh(7);
        pref.setPrefFdsh(8);
        pref.setPrefNafsh(9);
        pref.setPrefNfafu("nfafu-value");
        pref.setPrefNfafsh(10);
        pref.setPrefNFDU("nfdu-value");
        pref.setPrefNfdsh(11);

        // Reading through a second instance shows the values come from the stored file, not from
        // fields kept in the first object.
        for (SharedPref read : new SharedPref[] {pref, new SharedPref(context)}) {
            assertEquals("c-value", read.getPrefC());
            assertEquals(2, read.getPrefCon());
            assertEquals(3, read.getPrefAdAf());
            assertEquals(4, read.getKillSwitch());
            assertEquals(5, read.getRate());
            assertEquals(6, read.getSp());
            assertEquals("fafu-value", read.getPrefFafU());
            assertEquals("fdu-value", read.getPrefFdU());
            assertEquals("nafu-value", read.getPrefNafU());
            assertEquals(7, read.getPrefFafSh());
            assertEquals(8, read.getPrefFdSh());
            assertEquals(9, read.getPrefNafSh());
            assertEquals("nfafu-value", read.getPrefNfafU());
            assertEquals(10, read.getPrefNfafSh());
            assertEquals("nfdu-value", read.getPrefNfdU());
            assertEquals(11, read.getPrefNfdSh());
        }

        Map<String, ?> stored = context.getSharedPreferences("AngApplication.kk()", Context.MODE_PRIVATE).getAll();
        // Sixteen setters were called, so exactly sixteen entries means each setting got its own
        // key and nothing else was written.
        assertEquals(16, stored.size());
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            // The pattern matches plain forms of the setting names, such as SP or NFAFSH, so any
            // key stored under its readable name fails here.
            assertFalse(entry.getKey(), entry.getKey().matches("kkk.*|KILL|RATE|SP|N?F?[ADN]+F?(U|SH)"));
            assertFalse(entry.getValue().toString(), entry.getValue().toString().contains("value"));
        }
    }
}
