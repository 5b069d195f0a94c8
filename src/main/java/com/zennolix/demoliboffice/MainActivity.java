package com.zennolix.demoliboffice;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only sets the main layout; holds no other state.
 */
public class MainActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout resource id of the main screen.
        setContentView(2130903040);
    }

}
