/*
 * Gson type token for Map<String, String>, used to parse a play item's headers JSON.
 */
package com.zenrevel.tv.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ControlActivity$3$1$1$1 extends TypeToken<Map<String, String>> {

    ControlActivity$3$1$1$1(ControlActivity$3$1$1 parent) {
        this.parent = parent;
    }

    final ControlActivity$3$1$1 parent;
}
