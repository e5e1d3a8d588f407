/*
 * Calls two library pieces directly. `ErrorCode.fromCode` must map each constant's `httpCode` back
 * to that constant and give null for codes with none. `SwipeDismissCommand` must move a laid-out
 * view one width sideways and fade it out, unless the behaviour refuses.
 */
package com.nt.wifisetting.routersetting.wifirouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissCommand;

import net.lorralin.ErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    @Test
    public void errorCodeFromCode() {
        for (ErrorCode code : ErrorCode.values()) {
            // Round trip over every constant: two constants sharing an httpCode would make this
            // fail for one of them.
            assertEquals(code, ErrorCode.fromCode(code.httpCode));
        }
        // 7 maps to REFUSED_STREAM, while 4 to 6 have no constant and must return null.
        assertEquals(ErrorCode.REFUSED_STREAM, ErrorCode.fromCode(7));
        for (int code = 4; code <= 6; code++) {
            assertNull(ErrorCode.fromCode(code));
        }
    }

    static View laidOut(int direction) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutDirection(direction);
        // Laying out from left 0 with width 300 makes the view's final left equal to the offset
        // the command applied.
        view.layout(0, 0, 300, 50);
        return view;
    }

    static float dismiss(int swipeDirection, int layoutDirection) {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // The swipe direction is set on the field directly as 0 or 1.
        behavior.swipeDirection = swipeDirection;
        View view = laidOut(layoutDirection);
        assertTrue(new SwipeDismissCommand(behavior).perform(view, null));
        assertEquals(0f, view.getAlpha(), 0f);
        return view.getLeft();
    }

    @Test
    public void swipeDismissMovesTheViewOneWidthAndHidesIt() {
        // In LTR, direction 0 moves right by one width and direction 1 left; RTL flips both.
        assertEquals(300f, dismiss(0, View.LAYOUT_DIRECTION_LTR), 0f);
        assertEquals(-300f, dismiss(1, View.LAYOUT_DIRECTION_LTR), 0f);
        assertEquals(-300f, dismiss(0, View.LAYOUT_DIRECTION_RTL), 0f);
        assertEquals(300f, dismiss(1, View.LAYOUT_DIRECTION_RTL), 0f);
    }

    @Test
    public void swipeDismissLeavesARefusedViewUntouched() {
        // A behaviour that refuses every view: perform must return false and leave the position
        // and alpha as laid out.
        SwipeDismissBehavior refusing = new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        };
        View view = laidOut(View.LAYOUT_DIRECTION_LTR);
        assertFalse(new SwipeDismissCommand(refusing).perform(view, null));
        assertEquals(0, view.getLeft());
        assertEquals(1f, view.getAlpha(), 0f);
    }
}
