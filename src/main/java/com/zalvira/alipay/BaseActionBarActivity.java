/*
 * Adds nothing to AppCompatActivity; subclasses get its behaviour unchanged.
 */
package com.zalvira.alipay;

import android.support.v7.app.AppCompatActivity;

public class BaseActionBarActivity extends AppCompatActivity {
}
