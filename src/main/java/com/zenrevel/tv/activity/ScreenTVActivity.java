/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package com.zenrevel.tv.activity;

public class ScreenTVActivity extends BaseActivity {
}
