/*
 * Hosts one NUIView and forwards lifecycle, configuration, key, back and activity-result events to
 * it and to its inner document view. handleIntent inflates the layout, wires the done callback and
 * opens the intent's URI at the requested start page; it finishes when there is no URI.
 * onNewIntent asks for confirmation before replacing a document with unsaved changes. Once docView
 * exists, finish is routed through the document view's back handling, and finishActivity is the
 * way to reach the real Activity.finish.
 */
package com.artifex.sonui.editor;

import app.callbacks.DispatchCallback;

import app.tasks2.DispatchingRunnable;

import resources.LayoutIds;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.artifex.solib.ConfigOptions;

import editorkit.ControlIds;
import editorkit.DialogHelper;
import app.editor2.PrintFlags;
import editorkit.StringIds;

import dialogs.DialogCallback;

import bindings.DocViewActivityBinding;

public class NUIActivity extends AppCompatActivity
{
	public NUIView docView;
	/**
	 * Key code and event time of the last accepted key, used by onKeyDown to drop repeats; -1
	 * matches no real key code.
	 */
	public long lastKeyTime = 0;
	public int lastKeyCode = -1;

	public static final int NO_VALUE = 0;

	/**
	 * Static entry point that performs the real Activity.finish, bypassing the overridden finish
	 * that would go through back handling.
	 */
	public static void finishActivity(NUIActivity activity)
	{
		activity.callSuperFinish();
	}
	
	@Override public void onResume()
	{
		// Buttons are reconfigured before the superclass resumes. The document resumes afterwards,
		// and only when the inner doc view exists.
		if (docView != null)
			docView.setConfigurableButtons();
		super.onResume();
		
		if (docView != null && docView.docView != null)
			docView.docView.resumeDocument();
	}
	
	public final void handleIntent(Intent intent)
	{
		BaseBundle extras = intent.getExtras();
		
		DocViewActivityBinding binding =
			DocViewActivityBinding.bind(getLayoutInflater().inflate(LayoutIds.sodk_editor_doc_view_activity,
					null, false));
			// setContentView replaces any previous content, so each handled intent gets a freshly
			// inflated NUIView.
			setContentView(binding.rootView);
		
			docView = (NUIView) findViewById(ControlIds.doc_view);
			docView.setOnDoneListener(new DispatchCallback(this, 26));

		// read the starting page, if one is specified
		int startPage = 0;
		if (extras != null)
		{
			// A missing START_PAGE key yields 0, the same result as having no extras.
			startPage = extras.getInt("START_PAGE");
		}
		
		AlertDialog currentDialog = DialogHelper.currentDialog;
		
		Uri uri = intent.getData();
		if(uri != null)
		{
			docView.openUri(uri, intent.getType());
			// The start page is set only after openUri, on the inner document view.
			docView.docView.setStartPage(startPage);
		}
		else
		{
			// With no URI there is nothing to show. This finish goes through the override below,
			// and because docView is already set it calls onBackPressed.
			finish();
		}
	}

	@Override public final void onConfigurationChanged(Configuration config)
	{
		super.onConfigurationChanged(config);
		if (docView != null)
			docView.onConfigChanged(config);
	}

	@Override public final void onNewIntent(Intent intent)
	{
		ConfigOptions.init();
		// The prompt appears only when a document is open and either the document reports a
		// modification or the edit draft is dirty. A null anywhere along the chain skips the
		// prompt.
		if (docView != null && docView.docView != null && docView.docView.session != null &&
			docView.docView.session.document != null && docView.docView.editDraft != null &&
			(docView.docView.session.document.getHasBeenModified() || docView.docView.editDraft.dirty))
		{
			String title = this.getString(StringIds.sodk_editor_new_intent_title);
			String msg = this.getString(StringIds.sodk_editor_new_intent_body);
			String yes = this.getString(StringIds.sodk_editor_new_intent_yes_button);
			String no = this.getString(StringIds.sodk_editor_new_intent_no_button);
			
			// The yes action re-dispatches this intent. Returning here leaves the current document
			// as it is until the user answers.
			DialogHelper.showConfirmDialog(this,
					new DispatchingRunnable(26, this, intent),
					new DialogCallback(7),
					title, msg, yes, no);
			return;
		}

		// State tied to the old document is reset before the new intent is handled.
		if (docView != null && docView.docView != null)
			docView.docView.resetForNewIntent();

		handleIntent(intent);
	}

	@Override public final void onPause()
	{
		if (docView != null)
		{
			if (docView.docView != null)
				docView.docView.pauseDocument();
			
			DialogHelper.hideKeyboard(docView.getContext());
		}
		
		AlertDialog currentDialog = DialogHelper.currentDialog;
		
		PackageManager pm = getPackageManager();
		// This feature flag identifies a Chrome OS (ARC) device, and only there is the printing
		// flag cleared on pause.
		boolean isCros = pm.hasSystemFeature("org.chromium.arc.device_management");
		if(isCros)
		{
			PrintFlags.printing = false;
		}
        
		super.onPause();
	}

	@Override public final boolean onKeyDown(int keyCode, KeyEvent keyEvent)
	{
		long time = keyEvent.getEventTime();
		
		// ignore the same key arriving again within 100 ms
		if (lastKeyCode == keyCode && (time - lastKeyTime) <= 100)
		{
			return true;
		}
		
		// save info about what we saw when processing this key event
		lastKeyTime = time;
		lastKeyCode = keyCode;
		
		// The NUIView's return value tells Android whether the key was consumed.
		return docView.dispatchKey(keyCode, keyEvent);
	}

	@Override public final void finish()
	{
		// Before any document view exists the activity really finishes. Afterwards, finishing
		// closes dialogs and goes through back handling, which decides how to leave.
		if (docView == null)
			super.finish();
		else
		{
			DialogHelper.closeDialogs();
			onBackPressed();
		}
	}

	private void callSuperFinish()
	{
		super.finish();
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Results go only to the NUIView and are dropped when it is absent.
		if (docView != null)
			docView.dispatchActivityResult(requestCode, resultCode, intent);
	}

	@Override public final void onBackPressed()
	{
		if (docView != null && docView.docView != null)
			docView.docView.handleBack();
	}
	
	@Override public final void onStop()
	{
		if (docView != null && docView.docView != null)
			docView.docView.stopDocument();
	
		super.onStop();
	}
	
	@Override
	public void onDestroy()
	{
		// The superclass is destroyed first, then the NUIView releases its resources.
		super.onDestroy();
		if (docView != null)
		{
			docView.release();
		}
	}
}
