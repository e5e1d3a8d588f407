/*
 * IPv4 subnet calculator screen. Two spinners, prefix length and subnet mask, share positions,
 * with position k meaning prefix k+1, and each listener copies its selection into the other before
 * recalculating. showResults packs the typed address into an int and derives the host mask,
 * netmask, network, broadcast and usable host count with bit operations. It then writes decimal
 * ranges and binary strings into the result views. ipAddress and prefixLength hold the last
 * computed state: onCreate loads them from activity preferences, showResults and onActivityResult
 * update them, and onStop saves them back.
 */
package com.nt.wifisetting.routersetting.wifirouter.ipCalculator;

import ads.AdConfig;
import ads.AdHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nt.wifisetting.routersetting.wifirouter.R;

import base.BaseActivity;

import helper.HeaderHelper;

import wifiscan.ActivityCleaner;

public class IpCalculator extends BaseActivity {

    public Context context;
    public LinearLayout calculateLayout;
    public String ipAddress;
    public int prefixLength; //how many significant bits in mask

    /**
     * onActivityResult reads index 1 of these columns as the address and index 2 as the prefix, so
     * their order matters.
     */
    public static final String[] PROJECTION = new String[]{"_id","ip","bits"};

    public AutoCompleteTextView ipAddressField;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipcalculator_activity1);

        context = this;

        HeaderHelper.animateHeader(this, findViewById(R.id.rl_anim_header));

        AdConfig.getAdManager(this).showNativeAd(findViewById(R.id.native_container), "1", AdConfig.nativeAdIds[2], "EFEBEB", "");

        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
        ipAddress = prefs.getString("CurrentIP", "");
        // The prefix defaults to /24 when nothing has been saved yet.
        prefixLength = prefs.getInt("CurrentBits", 24);


        Spinner b = (Spinner)findViewById(R.id.bitlength);
        b.getBackground().setColorFilter(getResources().getColor(R.color.whitetext), PorterDuff.Mode.SRC_ATOP);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.bitlengths, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item2);
        b.setAdapter(adapter);

        Spinner s = (Spinner)findViewById(R.id.subnetmask);
        s.getBackground().setColorFilter(getResources().getColor(R.color.whitetext), PorterDuff.Mode.SRC_ATOP);
        adapter = ArrayAdapter.createFromResource(context, R.array.subnets, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item2);
        s.setAdapter(adapter);

        // A new prefix first aligns the mask spinner and then recalculates. Exceptions are only
        // logged, so a bad entry does not close the screen.
        b.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, final long id)
            {
                try
                {
                    syncSubnetMaskSpinner();
                    showResults(true);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> parent)
            {
                syncSubnetMaskSpinner();
            }
        });
        // This mirrors the listener above: picking a mask moves the prefix spinner to the same
        // position.
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, final long id)
            {
                try
                {
                    syncBitLengthSpinner();
                    showResults(true);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> parent)
            {
                syncBitLengthSpinner();
            }
        });

        // Positions start at prefix 1, hence the minus one. Both spinners are set so they agree
        // before either listener runs.
        b.setSelection(prefixLength - 1);
        s.setSelection(prefixLength - 1);


        ipAddressField = findViewById(R.id.ipaddress);

        calculateLayout = findViewById(R.id.linCalculate);

        LinearLayout b2 = findViewById(R.id.linReset);
        b2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Reset returns to an empty address and /24, pushes these into the widgets,
                    // then blanks the result views.
                    ipAddress = "";
                    prefixLength = 24;
                    restoreSavedIp();
                    clearResults();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        calculateLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    boolean success = showResults(true);
                    // From this call, false comes only from null field text or a null spinner
                    // item. Malformed octets parse as 0 and still succeed.
                    if (!success)
                    {
                        ((TextView)findViewById(R.id.address_range)).setText("Bad IP format");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Only a non-empty saved address is written into the field.
        if (!ipAddress.equals(""))
        {
            ipAddressField.setText(ipAddress);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            // This result carries a content Uri. Its first row supplies address and prefix, which
            // are pushed into the widgets and recalculated.
            case 0:
                if (resultCode == Activity.RESULT_OK)
                {
                    try
                    {
                        Uri uri = data.getData();
                        if (uri != null)
                        {
                            Cursor c = getContentResolver().query(uri, PROJECTION, null, null, null);

                            if (c != null)
                            {
                                c.moveToFirst();
                                ipAddress = c.getString(1);
                                prefixLength = c.getInt(2);
                                c.close();
                                restoreSavedIp();
                                showResults(true);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;

            // This result carries the address in the IP extra. Only the text field changes here;
            // the results refresh on the next calculate or spinner change.
            case 1:
                if (resultCode == Activity.RESULT_OK)
                {
                    ipAddress = data.getStringExtra("IP");
                    ipAddressField.setText(ipAddress);
                }
                break;
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        try
        {
            // Recomputing without touching the views pulls the typed address and selected prefix
            // into the fields, so the values saved next match the screen.
            showResults(false);

            SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
            editor.putString("CurrentIP", ipAddress);
            editor.putInt("CurrentBits", prefixLength);
            editor.apply();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        AdHelper.getInstance(this).loadAd(this, AdConfig.loadAdIds[2], "");
        
    }

    // To avoid any crashes..
    public void syncSubnetMaskSpinner()
    {
        // Copies the prefix spinner's position onto the mask spinner; both arrays are indexed by
        // prefix minus one.
        try
        {
            ((Spinner)findViewById(R.id.subnetmask)).setSelection(((Spinner)findViewById(R.id.bitlength)).getSelectedItemPosition());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //To avoid any crashes..
    public void syncBitLengthSpinner()
    {
        // Same as syncSubnetMaskSpinner in the other direction, used when a mask is picked.
        try {
            ((Spinner) findViewById(R.id.bitlength)).setSelection(((Spinner) findViewById(R.id.subnetmask)).getSelectedItemPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restoreSavedIp()
    {
        try
        {
            // Only the prefix spinner is set here. The mask spinner follows through the prefix
            // listener when the position actually changes.
            ipAddressField.setText(ipAddress);
            ((Spinner)findViewById(R.id.bitlength)).setSelection(prefixLength - 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void clearResults()
    {
        try
        {
            ((TextView)findViewById(R.id.address_range)).setText("");
            ((TextView)findViewById(R.id.maximum_addresses)).setText("");
            ((TextView)findViewById(R.id.wildcard)).setText("");
            ((TextView)findViewById(R.id.ip_binary_network)).setText("");
            ((TextView)findViewById(R.id.ip_binary_host)).setText("");
            ((TextView)findViewById(R.id.ip_binary_netmask)).setText("");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * With populateFields false the method only refreshes ipAddress and prefixLength; with true it
     * also fills the six result views. It returns false when the field text or the selected prefix
     * is null.
     */
    public boolean showResults(boolean populateFields)
    {
        try
        {
            // The packed address stays 0 for an empty field, so the results are computed from
            // 0.0.0.0.
            int retVal = 0;

            TextView addressRange = (TextView)findViewById(R.id.address_range);
            TextView maxAddresses = (TextView)findViewById(R.id.maximum_addresses);
            TextView wildcard = (TextView)findViewById(R.id.wildcard);

            TextView ip_binary_network = (TextView)findViewById(R.id.ip_binary_network);
            TextView ip_binary_host = (TextView)findViewById(R.id.ip_binary_host);
            TextView ip_binary_netmask = (TextView)findViewById(R.id.ip_binary_netmask);


            Spinner spinnerBitLength = (Spinner)findViewById(R.id.bitlength);
            Spinner spinnerSubnetMask = (Spinner)findViewById(R.id.subnetmask);

            Editable ipAddressText = ipAddressField.getText();
            if (ipAddressText == null)
            {
                return false;
            }
            String ip = ipAddressText.toString();

            // pack the dotted octets into one int; an unparsable or out-of-range octet counts as 0
            if (!ip.equals(""))
            {
                try
                {
                    // The limit of 4 keeps extra dots in the last piece: 10.1.2.3.4 yields "3.4",
                    // which fails to parse and becomes 0. Fewer pieces shift in fewer bytes, so
                    // 10.1 packs to 2561, shown as 0.0.10.1.
                    String[] octets = ip.split("\\.", 4);
                    for (String octet : octets)
                    {
                        int value;
                        try
                        {
                            value = Integer.parseInt(octet);
                            if (value < 0 || value > 255)
                                throw new NumberFormatException("Octet out of range: " + octet);
                        }
                        catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                            value = 0;
                        }
                        retVal = retVal << 8 | value;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    retVal = 0;
                }
            }

            String s = (String)spinnerBitLength.getSelectedItem();
            if (s == null)
            {
                return false;
            }
            // The first character of the label is dropped, and the remaining text is parsed as the
            // prefix number.
            s = s.substring(1);
            int bitLength = Integer.parseInt(s);
            int hostmask = (1 << 32 - bitLength) - 1;
            int netmask = ~hostmask;
            int network = retVal & netmask;
            int broadcast = network | hostmask;
            // Network and broadcast are excluded from the count: /24 gives 255 - 1 = 254, /31
            // gives 0, and /32 gives 0 because hostmask is 0.
            int addresses = hostmask > 0 ? hostmask - 1 : 0;
            String rangeString = toDottedDecimal(network) + " - " + toDottedDecimal(broadcast);
            String maxAddressesString = String.valueOf(addresses);
            String wildcardString = toDottedDecimal(hostmask);

            String ipBinaryString = toDottedBinary(retVal);
            String maskBinaryString = toDottedBinary(netmask);

            // State is updated even when populateFields is false, which onStop relies on before
            // saving.
            ipAddress = ip;
            prefixLength = bitLength;

            if (populateFields)
            {
                addressRange.setText(rangeString);
                maxAddresses.setText(maxAddressesString);
                wildcard.setText(wildcardString);

                String networkBinaryString;
                String hostBinaryString = "";

                // skip the dots that precede the prefix boundary
                int i = bitLength;
                if (i >= 24)
                    i = i + 3;
                else if (i >= 16)
                    i = i + 2;
                else if (i >= 8)
                    i = i + 1;

                networkBinaryString = ipBinaryString.substring(0, i);
                hostBinaryString = ipBinaryString.substring(i);

                ip_binary_network.setText(networkBinaryString);
                ip_binary_host.setText(hostBinaryString);
                ip_binary_netmask.setText(maskBinaryString);
            }

            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return populateFields;
        }
    }

    /**
     * The top byte needs the final & 0xff because >> is signed: 0xC0A80101 & 0xff000000 shifted by
     * 24 is -64 until it is masked back to 192. The other masks leave the sign bit clear, so those
     * shifts need no masking.
     */
    public final String toDottedDecimal(int ipAddress)
    {
        return String.format("%d.%d.%d.%d",
                (ipAddress & 0xff000000) >> 24 & 0xff,
                (ipAddress & 0x00ff0000) >> 16,
                (ipAddress & 0x0000ff00) >> 8,
                ipAddress & 0x000000ff);
    }

    public static String toDottedBinary(int ipAddress)
    {
        String sIP = "";
        try
        {
            // toBinaryString omits leading zeros, so the loop pads to 32 digits. A negative int
            // already has 32 digits and skips the padding.
            sIP = Integer.toBinaryString(ipAddress);
            int len = sIP.length();
            if (len < 32)
            {
                for (int i = 0; i < 32 - len; i++)
                {
                    sIP = "0" + sIP;
                }
            }
            // Four 8-bit groups joined by dots give a 35-character string, which the prefix split
            // in showResults indexes into.
            sIP = sIP.substring(0, 8) + "." + sIP.substring(8, 16) + "." + sIP.substring(16, 24) + "." + sIP.substring(24, 32);
        }
        catch (Exception e)
        {
            try
            {
                e.printStackTrace();
            }
            catch (Exception ee)
            {
                ee.printStackTrace();
            }
        }
        return sIP;
    }
    @Override
    public void onBackPressed() {
        // The interstitial is requested only when the back-ad flag is "1". The activity then
        // finishes right away without waiting for onAdClosed.
        if (AdConfig.showBackAd.equals("1")){
            AdHelper.getInstance(this).showInterstitial(this, new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {

                }
            },"", AdConfig.backAdKey);
        }
        ActivityCleaner.handleBackPressed();

        finish();
    }
}
