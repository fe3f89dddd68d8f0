/*
 * Gson type token for a string-to-string map that holds the task which created it.
 */
package com.zenrevel.tv.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class VideoDetailActivity$14$1$2$1$1 extends TypeToken<Map<String, String>> {
   final PlayUrlTask outer;

   VideoDetailActivity$14$1$2$1$1(PlayUrlTask outer) {
      this.outer = outer;
   }
}
