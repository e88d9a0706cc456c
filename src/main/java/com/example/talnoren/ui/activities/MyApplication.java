package com.example.talnoren.ui.activities;

import base.BaseApplication;

/**
 * Application class for this app; all behaviour comes from BaseApplication.
 */
public final class MyApplication extends BaseApplication {
}
