/*
 * Types into the brand and type search fields of `Router_password` and reads every visible row
 * back as a brand|type|user|password line. The assertions show both filters apply together and
 * match regardless of case and position. They also show that a blank brand (a single space) brings
 * back all eight rows.
 */
package com.nt.wifisetting.routersetting.wifirouter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.nt.wifisetting.routersetting.wifirouter.wifiRouterPassword.Router_password;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterPasswordTest {

    /**
     * Each cell is followed by '|', so an empty user or password shows as two bars with nothing
     * between them.
     */
    static String rows(Router_password screen) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < screen.recyclerView.column.getChildCount(); i++) {
            for (int id : new int[]{R.id.tvBrand, R.id.tvType, R.id.tvUser, R.id.tvPassword}) {
                rows.append(((TextView) screen.recyclerView.column.getChildAt(i).findViewById(id)).getText()).append('|');
            }
            rows.append('\n');
        }
        return rows.toString();
    }

    @Test
    public void typingInBrandAndTypeFiltersTheLogins() {
        Router_password screen = Robolectric.setupActivity(Router_password.class);
        assertEquals(8, screen.recyclerView.column.getChildCount());
        // "link" matches three brands, whatever their case or where the text sits, and the rows
        // keep list order.
        screen.brandSearch.setText("link");
        assertEquals("TP-Link|Archer C7|admin|admin|\nLinksys|WRT54G||admin|\nD-Link|DIR-615|admin||\n", rows(screen));
        screen.typeSearch.setText("dir");
        assertEquals("D-Link|DIR-615|admin||\n", rows(screen));
        // With type "dir" still set, this brand matches no row; clearing the type leaves only the
        // brand filter.
        screen.brandSearch.setText("NETGEAR");
        assertEquals("", rows(screen));
        screen.typeSearch.setText("");
        assertEquals("Netgear|R7000|admin|password|\n", rows(screen));
        // A single space counts as no filter, so the input is trimmed or blank-checked before
        // matching.
        screen.brandSearch.setText(" ");
        assertEquals(8, screen.recyclerView.column.getChildCount());
    }
}
