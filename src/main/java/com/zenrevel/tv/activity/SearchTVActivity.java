/*
 * Declares an activity with no members beyond BaseActivity's.
 */
package com.zenrevel.tv.activity;

public class SearchTVActivity extends BaseActivity {
}
