/*
 * Shows the user protocol screen: onCreate runs the base activity setup, recovers the layout id
 * from a masked constant and sets it as content, stepping through a state loop.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.ripple._u6dfu6e2u6e5u6e2u6e3;

public class UserProtocolActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout id, XOR-masked
        Integer maskedBoxed = 2133900516;
        // Flattened control flow: each state string selects the next step
        String state = "\u06e3\u06e2\u06df";
        int layout = 0;
        int masked = 0;
        Integer boxed = null;
        Object value = null;
        while (true) {
            // Case 1750629 is the only exit; every other case sets the next state and goes round
            // again.
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                case 1750624:
                    super.onCreate(savedInstanceState);
                    state = "\u06e4\u06e5\u06e7";
                    break;
                case 1750629:
                    return;
                case 1751686:
                    // The masked value passes through an array and value, and the default case
                    // unboxes it.
                    Object[] num = new Object[]{maskedBoxed};
                    value = num[0];
                    state = "\u06e8\u06e8";
                    break;
                case 1752586:
                    masked = boxed;
                    state = "\u06e7\u06e6\u06e6";
                    break;
                case 1752675:
                    // layout is still 0 unless case 1754599 has run before this.
                    setContentView(layout);
                    state = "\u06e3\u06e2\u06e4";
                    break;
                case 1754599:
                    // If the stored constant changes, it must be masked with this same value.
                    layout = masked ^ 0x3bbca3;
                    state = "\u06e5\u06e6\u06e4";
                    break;
                default:
                    boxed = (Integer) value;
                    state = "\u06e5\u06e3\u06e8";
                    break;
            }
        }
    }
}
