/*
 * Implements about ten listener and callback interfaces in one object, and each callback casts the
 * stored target to the type its branch needs. Methods with a switch choose a branch by kind. The
 * other methods assume one fixed target type whatever kind holds. The paths cover camera capture
 * futures and image-reader events, two SQLite steps, committing content from an input method, tab
 * and bottom-navigation setup, scanner frame handling and window-inset handling. A kind paired
 * with a target of another type fails with a ClassCastException at the first cast.
 */
package app.callbacks2;

import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.ImageCaptureException;
import androidx.core.view.A0_2;
import androidx.core.view.B_2;
import androidx.core.view.F0_2;
import androidx.core.view.V_2;
import androidx.core.view.o0_2;
import androidx.core.view.t0_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsLogger;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;
import com.elnetra.base.BaseApp;
import com.elnetra.base.ui.BaseFeatureActivity;
import com.elnetra.featuremain.filemanager.domain.PdfFile;

import corners.Corners;

import app.screen2.BaseBottomSheetDialogFragment;
import dialog.SheetDialogFragment;

import app.filemanager.FileType;

import sequences.CaseFunction0;

import geometry.Coordinate;
import geometry.Dimensions;

import home.HomeFragment;
import home.StyledHomeFragment;

import app.explorer.t_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.callbacks2.d_2;
import app.callbacks2.i_2;
import app.callbacks2.m_2;

import m5.p_2;

import app.home.MainPagerFragment;

import n0.E_2;
import n0.G_2;
import n0.I_2;
import n0.J_2;
import n0.L_2;
import n0.N0_2;
import n0.s0;
import n0.z_2;

import kotlinx.coroutines.BuildersKt;

import app.camera.CameraViewModel;
import scanner.SaveScanPagesCoroutine;
import app.camera.ScannerFragment;

import u0.Y_2;
import u0.e0_2;
import u0.f0_2;
import u0.p0_2;

import v0.C_2;

import app.action.MainViewModel;
import viewmodel.SaveBottomBarPositionCoroutine;

import views.ViewUtils;

import w0.c0_2;
import w0.d0;

/**
 * One callback class for many unrelated listeners; {@code kind} selects the behaviour and
 * {@code target} holds the object it acts on.
 */
public final class DispatchingCallback implements n5.a_2, androidx.swiperefreshlayout.widget.g_2, m5.n_2,
        TabLayoutMediator.TabConfigurationStrategy, U0.g_2, Observer, z0.a_2, c0_2, NavigationBarView.OnItemSelectedListener,
        B_2 {
    /**
     * Read only by methods that switch on it; onChanged, execute, apply, commitContent and
     * onNavigationItemSelected ignore it, so any value works for them.
     */
    public final int kind;
    /**
     * What type this must be depends on kind and on which callback fires; nothing checks it until
     * the cast.
     */
    public final Object target;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets kind to 11, the branch of b() that submits a still capture through target.
     */
    public DispatchingCallback(J_2 pipeline, w0.K_2 target) {
        kind = 11;
        this.target = target;
    }

    /**
     * Passes every observed value unchanged to the target's h.
     */
    @Override
    public void onChanged(Object value) {
        ((z_2) target).h(value);
    }

    /**
     * The query runs inside a transaction that the finally block always ends; if the query throws,
     * nothing is passed on and the exception propagates.
     */
    @Override
    public Object execute() {
        m_2 initializer = (m_2) target;
        SQLiteDatabase database = ((p_2) initializer.b).d();
        database.beginTransaction();
        List list;
        try {
            // The join keeps only transport contexts that some event row points to, and distinct
            // collapses a context with many events into one row.
            list = (List) p_2.m(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    new String[0]), new c6.c_2(25));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Runs after the transaction has closed, once per distinct context, each time with the
        // fixed arguments 1 and false.
        for (e5.q_2 context : (List<e5.q_2>) list) {
            ((d_2) initializer.c).a(context, 1, false);
        }
        return null;
    }

    /**
     * Only Boolean.TRUE takes the waiting path, so false and null both return z0.n_2.b at once.
     * The waiting path registers a new result listener with the camera control and returns a
     * future built from the listener's future, task.c and the timeout in milliseconds.
     */
    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object value) {
        Boolean shouldWait = (Boolean) value;
        J_2 task = (J_2) target;
        if (Boolean.TRUE.equals(shouldWait)) {
            long timeoutNanos = task.g;
            h9.b_2 checker = new h9.b_2(3);
            // The conversion truncates, so 1_500_000 ns gives 1 ms and anything under 1_000_000 ns
            // gives 0.
            long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
            L_2 resultListener = new L_2(checker);
            n0.l_2 cameraControl = task.d;
            cameraControl.k(resultListener);
            // This task is queued on the control's executor c and runs when the listener's future
            // completes, whatever the outcome.
            n0.g_2 listenerTask = new n0.g_2(7, cameraControl, resultListener);
            U0.i_2 future = resultListener.b;
            future.b.addListener(listenerTask, cameraControl.c);
            return U0.f_2.a(new i_2(future, task.c, timeoutMillis, 3));
        }
        return z0.n_2.b;
    }

    /**
     * Each branch gives completer to whatever will finish it and returns a string that labels the
     * operation.
     */
    @Override
    public Object b(U0.f_2.a_2 completer) {
        switch (kind) {
            case 6:
                {
                    n0.l_2 cameraControl = (n0.l_2) target;
                    n0.g_2 task = new n0.g_2(0, cameraControl, completer);
                    cameraControl.c.execute(task);
                    // The work runs on the control's executor c, not on the calling thread.
                    return "updateSessionConfigAsync";
                }
            case 9:
                {
                    E_2 preCapture = (E_2) target;
                    preCapture.a.h.e(completer);
                    preCapture.b.b = true;
                    return "AePreCapture";
                }
            case 10:
                {
                    ((G_2) target).b.i.c();
                    // The future completes with null right after the synchronous call returns, so
                    // it never waits.
                    completer.a(null);
                    return "invokePostCaptureFuture";
                }
            case 11:
                {
                    I_2 captureCallback = new I_2(completer);
                    ((w0.K_2) target).b(captureCallback);
                    return "submitStillCapture";
                }
            case 13:
                ((L_2) target).a = completer;
                return "waitFor3AResult";
            case 14:
                {
                    // Publishing through the AtomicReference replaces any value set before.
                    A0.k_2 flashApplied = new A0.k_2(completer, 1);
                    ((AtomicReference) target).set(flashApplied);
                    return "OnScreenFlashUiApplied";
                }
            case 15:
                {
                    s0 control = (s0) target;
                    n0.g_2 task = new n0.g_2(8, control, completer);
                    control.b.execute(task);
                    return "triggerAePrecapture";
                }
            // Every kind not listed above ends here and needs an r0.i_2 target; the label includes
            // the listener's toString().
            default:
                {
                    r0.i_2 listener = (r0.i_2) target;
                    listener.b = completer;
                    return "RequestCompleteListener[" + listener + "]";
                }
        }
    }

    /**
     * Turns content committed by an input method into a clip payload and hands it to the editor in
     * target.
     */
    public boolean commitContent(t_2 inputContentInfo, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above with the lowest flag bit set, a permission call runs before the
        // content is read; if it throws, the failure is logged and false is returned without
        // committing.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((u1.g_2) inputContentInfo.b).c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((u1.g_2) inputContentInfo.b).a();
            // A given bundle is copied, not changed, so the caller's opts keep their contents. On
            // older APIs, or without the flag, opts stays as passed, possibly null.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        u1.g_2 contentImpl;
        ClipData data = new ClipData(((u1.g_2) inputContentInfo.b).getDescription(),
                new ClipData.Item((contentImpl = (u1.g_2) inputContentInfo.b).b()));
        androidx.core.view.d_2 builder;
        // API 31 and above use K2.g_2; older ones fill the compat builder's fields directly. Both
        // get the same clip and the code 2.
        if (sdkInt >= 31) {
            builder = new K2.g_2(data, 2);
        } else {
            androidx.core.view.e_2 compatBuilder = new androidx.core.view.e_2();
            builder = compatBuilder;
            compatBuilder.b = data;
            compatBuilder.c = 2;
        }
        builder.j(contentImpl.d());
        builder.setExtras(opts);
        androidx.core.view.g_2 payload = builder.build();
        // True only when V_2.j returns null for this editor and payload.
        return V_2.j((AppCompatEditText) target, payload) == null;
    }

    /**
     * Each tab gets the same inflated layout, with title and icon from FileType.fromPosition. The
     * tab whose position equals the view model's fileTypePosition is selected.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        Object owner = target;
        switch (kind) {
            // Also tints the background and sets the font. Tabs that don't match are left
            // untouched rather than unselected.
            case 4:
                {
                    FileType fileType = FileType.Companion.fromPosition(position);
                    HomeFragment homeFragment = (HomeFragment) owner;
                    // With a null root, the layout's own root layout_ attributes are not applied
                    // at inflation.
                    View customView = LayoutInflater.from(homeFragment.requireContext()).inflate(res.layout.item_tab_file_type, null);
                    tab.setCustomView(customView);
                    customView.setBackgroundTintList(ColorStateList.valueOf(homeFragment.requireContext()
                            .getColor(res.color.overlay_light_overlay_12)));

                    TextView textView = (MaterialTextView) customView.findViewById(res.id.tv_title);
                    textView.setText(homeFragment.getString(fileType.getTitleRes()));
                    Context context = homeFragment.requireContext();
                    textView.setTypeface(B.j_2.a(res.font.roboto_regular, context));

                    ((AppCompatImageView) customView.findViewById(res.id.iv_file_type)).setImageResource(fileType.getIconRes());

                    if (position == homeFragment.getViewModel().fileTypePosition) homeFragment.selectTab(tab, fileType);

                    return;
                }
            // Unlike kind 4, every tab that doesn't match is explicitly unselected.
            default:
                {
                    FileType fileType2 = FileType.Companion.fromPosition(position);
                    StyledHomeFragment styledHomeFragment = (StyledHomeFragment) owner;
                    View customView2 = LayoutInflater.from(styledHomeFragment.requireContext()).inflate(res.layout.item_tab_file_type, null);
                    tab.setCustomView(customView2);

                    ((MaterialTextView) customView2.findViewById(res.id.tv_title)).setText(styledHomeFragment.getString(fileType2.getTitleRes()));
                    ((AppCompatImageView) customView2.findViewById(res.id.iv_file_type)).setImageResource(fileType2.getIconRes());

                    if (position == styledHomeFragment.getViewModel().fileTypePosition) {
                        styledHomeFragment.selectTab(tab, fileType2);
                    } else {
                        styledHomeFragment.unselectTab(tab);
                    }
                    return;
                }
        }
    }

    /**
     * Maps the tapped item to a bottom-bar index, resets the pager to page 0, marks the matching
     * item as selected, saves the index and updates the shared file type.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        MainPagerFragment mainPagerFragment = (MainPagerFragment) target;
        ArrayList listD = mainPagerFragment.getFileViewModel().getFiles();
        // Index stays 0 unless the item is bookmark (2) or recent (1).
        int i = 0;
        // Both top views show only when the file list has items; the bookmark and recent branches
        // below may hide the icon again.
        ViewUtils.setVisible(mainPagerFragment.getBinding().topActionView, !listD.isEmpty());
        ViewUtils.setVisible(mainPagerFragment.getBinding().topIconView, !listD.isEmpty());
        int itemId = menuItem.getItemId();
        if (itemId == res.id.menu_bookmark) {
            AnalyticsLogger.logEvent(mainPagerFragment.getAnalyticsContext(), "home_click_tab_bookmark");
            AppCompatImageView viewD = mainPagerFragment.getBinding().topIconView;
            boolean z = false;
            // On the bookmark tab the icon stays visible only if at least one file is bookmarked;
            // an empty list leaves z false.
            if (!listD.isEmpty()) {
                Iterator it = listD.iterator();
                while (it.hasNext()) {
                    if (((PdfFile) it.next()).isBookmarked) {
                        z = true;
                        break;
                    }
                }
            }
            ViewUtils.setVisible(viewD, z);
            i = 2;
        } else if (itemId == res.id.menu_recent && itemId != res.id.menu_home) {
            AnalyticsLogger.logEvent(mainPagerFragment.getAnalyticsContext(), "home_click_tab_recent");
            ViewUtils.hide(mainPagerFragment.getBinding().topIconView);
            i = 1;
        }
        // The pager position is reset to 0 in both the field and the saved state before the
        // bottom-bar index is stored the same way.
        MainViewModel viewModel = mainPagerFragment.getViewModel();
        viewModel.pagerPosition = 0;
        viewModel.savedState.put(0, "key_current_pager_position");
        MainViewModel viewModel2 = mainPagerFragment.getViewModel();
        viewModel2.bottomBarPosition = i;
        viewModel2.savedState.put(i, "key_current_bottom_bar_position");
        // Moves only when not already on page 0, and without smooth scrolling.
        if (mainPagerFragment.getBinding().viewPager.getCurrentItem() != 0) {
            mainPagerFragment.getBinding().viewPager.setCurrentItem(0, false);
        }
        // Assumes the bottom navigation's first child is its menu view and that each item's last
        // child holds the custom icon and title.
        ViewGroup viewGroup = (BottomNavigationMenuView) mainPagerFragment.getBinding().bottomNavigation.getChildAt(0);
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            ViewGroup viewGroup2 = (BottomNavigationItemView) viewGroup.getChildAt(i2);
            View itemContent = viewGroup2.getChildAt(viewGroup2.getChildCount() - 1);
            View iconView = (AppCompatImageView) itemContent.findViewById(res.id.iv_icon);
            View titleView = (MaterialTextView) itemContent.findViewById(res.id.tv_title);
            // Reads back the index just stored, so choosing bookmark (i = 2) selects the third
            // item and clears all the others.
            boolean z2 = i2 == mainPagerFragment.getViewModel().bottomBarPosition;
            iconView.setSelected(z2);
            titleView.setSelected(z2);
        }
        MainViewModel viewModel3 = mainPagerFragment.getViewModel();
        // The index is saved in a coroutine in the view model's scope; the in-memory fields above
        // are already updated when it starts.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel3), null, null, new SaveBottomBarPositionCoroutine(viewModel3, i, null), 3, null);
        mainPagerFragment.getSharedViewModel().selectFileType(i == 3 ? FileType.Extra.INSTANCE
                : FileType.Companion.fromPosition(mainPagerFragment.getViewModel().fileTypePosition));
        // Returning true tells the navigation bar to show the tapped item as selected.
        return true;
    }

    public void processImageProxy(p0_2 image) {
        Object owner = target;
        switch (kind) {
            // Hands the image to another DispatchingCallback, whose own kind decides what happens.
            case 23:
                ((DispatchingCallback) owner).processImageProxy(image);
                return;
            default:
                {
                    ScannerFragment scannerFragment = (ScannerFragment) owner;
                    Bitmap bitmap = scannerFragment.getBinding().previewView.getBitmap();
                    // With no preview bitmap, the current state is posted again unchanged and the
                    // image is closed here. Otherwise the image goes to the onSaved callback and
                    // is not closed in this method.
                    if (bitmap != null) {
                        // Default crop: a centred rectangle at a quarter inset from each edge.
                        ArrayList<Coordinate> arrayList = new ArrayList<>();
                        // For a 1080x1920 bitmap the corners are (270,480), (810,480), (810,1440)
                        // and (270,1440), clockwise from top-left; integer division truncates odd
                        // sizes.
                        arrayList.add(new Coordinate(bitmap.getWidth() / 4, bitmap.getHeight() / 4));
                        arrayList.add(new Coordinate((bitmap.getWidth() * 3) / 4, bitmap.getHeight() / 4));
                        arrayList.add(new Coordinate((bitmap.getWidth() * 3) / 4, (bitmap.getHeight() * 3) / 4));
                        arrayList.add(new Coordinate(bitmap.getWidth() / 4, (bitmap.getHeight() * 3) / 4));
                        Dimensions dimensions = new Dimensions(bitmap.getWidth(), bitmap.getHeight());
                        // currentState is replaced before the save coroutine is launched.
                        scannerFragment.getCaptureViewModel().currentState = new Corners(arrayList, dimensions);
                        CameraViewModel viewModel = scannerFragment.getCaptureViewModel();
                        CaseFunction0 onSaved = new CaseFunction0(image, 9);
                        BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveScanPagesCoroutine(viewModel, bitmap, onSaved, null), 3, null);
                    } else {
                        scannerFragment.getCaptureViewModel().updateState(scannerFragment.getCaptureViewModel().currentState);
                        image.close();
                    }
                    return;
                }
        }
    }

    /**
     * Called when a reader has images ready; each branch gets the latest one or passes the reader
     * on.
     */
    @Override
    public void f(d0 reader) {
        switch (kind) {
            case 16:
                {
                    N0_2 zslControl = (N0_2) target;
                    // A missing image is skipped. An IllegalStateException is logged and the frame
                    // dropped without being rethrown.
                    try {
                        Y_2 latestImage = reader.a();
                        if (latestImage != null) {
                            zslControl.b.B(latestImage);
                        }
                    } catch (IllegalStateException e) {
                        e0_2.b("ZslControlImpl",
                                "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    }
                    return;
                }
            case 24:
                {
                    f0_2 imageReader = (f0_2) target;
                    // The counter is raised under the lock on imageReader.a before k handles the
                    // reader.
                    synchronized (imageReader.a) {
                        imageReader.c++;
                    }
                    imageReader.k(reader);
                    return;
                }
            default:
                {
                    v0.n_2 captureNode = (v0.n_2) target;
                    // Both failure paths, a null image or an IllegalStateException, end the
                    // pending request with a v0.g_2 that carries its id. If no request a is
                    // pending, the event is ignored.
                    try {
                        Y_2 latestImage = reader.a();
                        if (latestImage != null) {
                            captureNode.b(latestImage);
                        } else {
                            C_2 request = captureNode.a;
                            if (request != null) {
                                int requestId = request.a;
                                ImageCaptureException exception = new ImageCaptureException("Failed to acquire latest image",
                                        null);
                                captureNode.d(new v0.g_2(requestId, exception));
                            }
                        }
                    } catch (IllegalStateException e) {
                        C_2 request = captureNode.a;
                        if (request != null) {
                            ImageCaptureException exception = new ImageCaptureException("Failed to acquire latest image", e);
                            captureNode.d(new v0.g_2(request.a, exception));
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Called with a database (kind 2) or a cursor (any other kind); both branches return null.
     */
    @Override
    public Object applyFunction(Object obj) {
        switch (kind) {
            case 2:
                {
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    p_2 eventStore = (p_2) target;
                    // Clears every dropped-event row, then writes eventStore.b.a() into the SQL
                    // text as a literal. Neither statement opens a transaction here.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.b.a())
                            .execute();
                    break;
                }
            default:
                {
                    // Groups rows by column 0, creating a set the first time a key appears. Rows
                    // (5,a,b), (5,c,d) and (7,a,b) give 5 → {(a,b),(c,d)} and 7 → {(a,b)}. The
                    // long key is boxed to Long for both get and put.
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        HashMap map = (HashMap) target;
                        Set set = (Set) map.get(j);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(j, set);
                        }
                        set.add(new m5.o_2(cursor.getString(1), cursor.getString(2)));
                    }
                    break;
                }
        }
        return null;
    }

    /**
     * Most branches return insets so they keep going to child views; kind 21 returns F0_2.b
     * instead.
     */
    @Override
    public F0_2 onApplyWindowInsets(View view, F0_2 insets) {
        Object owner = target;
        switch (kind) {
            case 18:
                {
                    androidx.core.graphics.Insets systemBarsInsets = insets.a.f(655);
                    // The height is recorded only while it is still 0 and the top inset is
                    // positive, so a later zero inset never overwrites it.
                    if (BaseApp.statusBarHeight == 0) {
                        int top = systemBarsInsets.top;
                        if (top > 0) {
                            BaseApp.statusBarHeight = top;
                        }
                    }
                    ((BaseFeatureActivity) owner).applyWindowInsets(view, insets);
                    return insets;
                }
            case 20:
                {
                    A0_2 insetsImpl = insets.a;
                    // 519: system bars, 8: IME.
                    androidx.core.graphics.Insets eVarF2 = insetsImpl.f(519);
                    // The IME bottom becomes the frame's bottom padding, with values below 0 taken
                    // as 0. An IME of 840 px gives padding 840, and a hidden IME gives 0.
                    androidx.core.graphics.Insets eVarF3 = insetsImpl.f(8);
                    int i3 = eVarF3.bottom;
                    if (i3 <= 0) {
                        i3 = 0;
                    }
                    o0_2 o0_2Var = new o0_2(insets);
                    androidx.core.graphics.Insets barsWithoutBottom = androidx.core.graphics.Insets.of(eVarF2.left, eVarF2.top, eVarF2.right, 0);
                    t0_2 builderImpl = o0_2Var.a;
                    builderImpl.c(519, barsWithoutBottom);
                    builderImpl.c(8, androidx.core.graphics.Insets.of(eVarF3.left, eVarF3.top, eVarF3.right, i3));
                    // The returned insets have the system-bars bottom set to 0 and the IME bottom
                    // replaced with the same clamped value used for the padding.
                    F0_2 result = builderImpl.b();
                    ((FrameLayout) owner).setPaddingRelative(0, 0, 0, i3);
                    return result;
                }
            case 21:
                {
                    SheetDialogFragment sheetDialogFragment = (SheetDialogFragment) owner;
                    // Only the left and right insets are used, as horizontal padding on the
                    // sheet's root; top and bottom padding are set to 0.
                    androidx.core.graphics.Insets eVarF4 = insets.a.f(655);
                    View root = sheetDialogFragment.getBinding().getRoot();
                    root.setPaddingRelative(eVarF4.left, 0, eVarF4.right, 0);
                    return F0_2.b;
                }
            case 22:
                return ((BaseBottomSheetDialogFragment) owner).handleWindowInsets(view, insets);
            default:
                {
                    v1.d_2 d_2Var = (v1.d_2) owner;
                    A0_2 insetsImpl = insets.a;
                    // Takes the larger inset of the two types on each side, once through f and
                    // once through g. The cache c and d and the reverse walk over b run only when
                    // either result changed.
                    androidx.core.graphics.Insets eVarB = androidx.core.graphics.Insets.max(insetsImpl.f(519), insetsImpl.f(64));
                    androidx.core.graphics.Insets eVarB2 = androidx.core.graphics.Insets.max(insetsImpl.g(519), insetsImpl.g(64));
                    if (!eVarB.equals(d_2Var.c) || !eVarB2.equals(d_2Var.d)) {
                        d_2Var.c = eVarB;
                        d_2Var.d = eVarB2;
                        ArrayList arrayList = d_2Var.b;
                        for (int size = arrayList.size() - 1; size >= 0; size--) {
                            ArrayList entries = ((v1.a_2) arrayList.get(size)).a;
                            int last = entries.size() - 1;
                            if (last >= 0) {
                                throw B3.a_2.c(last, entries);
                            }
                        }
                    }
                    return insets;
                }
        }
    }
}
