/*
 * Drives the IP calculator screen under Robolectric and reads its result views back as text. The
 * `calculate` helper types an address, picks a prefix on the bit-length spinner, lets the main
 * looper run and clicks calculate, returning the same activity so a test can run another
 * calculation on it. The tests check the subnet range, the usable-host count, the wildcard and the
 * binary network/host split. They also check reset, the two spinners staying in step, the
 * dotted-binary formatter, restoring the last input after the activity is destroyed, and back
 * press finishing the screen.
 */
package com.nt.wifisetting.routersetting.wifirouter;

import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.adSettings;
import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.nt.wifisetting.routersetting.wifirouter.ipCalculator.IpCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IpCalculatorTest {

    /**
     * The cast assumes the id belongs to a TextView or a subclass of it.
     */
    static String text(IpCalculator calculator, int id) {
        return ((TextView) calculator.findViewById(id)).getText().toString();
    }

    /**
     * Spinner position is prefix minus one, so /26 is position 25. The idle() call lets the
     * selection change posted to the main looper be handled before the click reads the prefix.
     */
    static IpCalculator calculate(IpCalculator calculator, String ip, int prefix) {
        calculator.ipAddressField.setText(ip);
        ((Spinner) calculator.findViewById(R.id.bitlength)).setSelection(prefix - 1);
        idle();
        calculator.findViewById(R.id.linCalculate).performClick();
        return calculator;
    }

    @Test
    public void calculatesTheSubnetOfAnAddress() {
        // Worked case: 77 is 01001101, and a /26 keeps its top two bits 01, so the network is .64
        // and the broadcast is 64+63 = .127. That leaves 2^6 - 2 = 62 usable hosts, and 63 in the
        // last octet of the wildcard.
        IpCalculator calculator = calculate(Robolectric.setupActivity(IpCalculator.class), "192.168.10.77", 26);
        assertEquals("192.168.10.64 - 192.168.10.127", text(calculator, R.id.address_range));
        assertEquals("62", text(calculator, R.id.maximum_addresses));
        assertEquals("0.0.0.63", text(calculator, R.id.wildcard));
        // The network part is the first 26 bits, keeping the dots (three octets plus "01"). The
        // host part is the remaining six bits, so the two strings joined spell 77's last octet.
        assertEquals("11000000.10101000.00001010.01", text(calculator, R.id.ip_binary_network));
        assertEquals("001101", text(calculator, R.id.ip_binary_host));
        assertEquals("11111111.11111111.11111111.11000000", text(calculator, R.id.ip_binary_netmask));

        // The field and results clear at once, but the spinner's return to /24 is only seen after
        // idle().
        calculator.findViewById(R.id.linReset).performClick();
        assertEquals("", calculator.ipAddressField.getText().toString());
        assertEquals("", text(calculator, R.id.address_range));
        idle();
        assertEquals("/24", ((Spinner) calculator.findViewById(R.id.bitlength)).getSelectedItem());
    }

    @Test
    public void pointToPointAndHostPrefixesHaveNoUsableHosts() {
        // A /31 spans two addresses and a /32 only the address itself, and both are expected to
        // report 0 usable hosts rather than a negative count.
        IpCalculator calculator = calculate(Robolectric.setupActivity(IpCalculator.class), "10.0.0.1", 31);
        assertEquals("10.0.0.0 - 10.0.0.1", text(calculator, R.id.address_range));
        assertEquals("0", text(calculator, R.id.maximum_addresses));
        calculate(calculator, "10.0.0.1", 32);
        assertEquals("10.0.0.1 - 10.0.0.1", text(calculator, R.id.address_range));
        assertEquals("0", text(calculator, R.id.maximum_addresses));
    }

    @Test
    public void theTwoSpinnersMirrorEachOther() {
        IpCalculator calculator = Robolectric.setupActivity(IpCalculator.class);
        Spinner bits = calculator.findViewById(R.id.bitlength);
        Spinner mask = calculator.findViewById(R.id.subnetmask);
        assertEquals("255.255.255.0", mask.getSelectedItem());
        // Mask position 15 stands for /16, so the mask spinner uses the same prefix-minus-one
        // positions. Bit-length position 27 is /28, which is 255.255.255.240.
        mask.setSelection(15);
        idle();
        assertEquals("/16", bits.getSelectedItem());
        bits.setSelection(27);
        idle();
        assertEquals("255.255.255.240", mask.getSelectedItem());
    }

    @Test
    public void dottedBinaryIsPaddedToThirtyTwoDigits() {
        // Digits are left-padded to 32; -1 is all ones in two's complement, so the int is
        // formatted as raw unsigned bits.
        assertEquals("00000000.00000000.00000000.00000101", IpCalculator.toDottedBinary(5));
        assertEquals("11111111.11111111.11111111.11111111", IpCalculator.toDottedBinary(-1));
    }

    @Test
    public void theLastAddressAndPrefixComeBackAfterAStop() {
        // The controller is kept so this instance can be pushed through pause, stop and destroy.
        // The fresh activity created after it must still show the address and prefix, so they
        // outlive the first instance.
        ActivityController<IpCalculator> first = Robolectric.buildActivity(IpCalculator.class).setup();
        calculate(first.get(), "172.16.5.4", 20);
        first.pause().stop().destroy();
        IpCalculator again = Robolectric.setupActivity(IpCalculator.class);
        assertEquals("172.16.5.4", again.ipAddressField.getText().toString());
        assertEquals("/20", ((Spinner) again.findViewById(R.id.bitlength)).getSelectedItem());
    }

    @Test
    public void backShowsTheBackAdAndCloses() {
        // The flag is committed before the activity is created so it is there when the screen
        // starts; only finishing is asserted.
        adSettings().putString("app_showBackAd", "1").commit();
        IpCalculator calculator = Robolectric.setupActivity(IpCalculator.class);
        calculator.onBackPressed();
        assertTrue(calculator.isFinishing());
    }
}
