/*
 * Runs as a coroutine body that queries the external MediaStore files table and returns a list of
 * PdfFile objects, one for each usable row. create makes a fresh instance bound to the same
 * ContentResolver, and invoke creates one and runs invokeSuspend straight away. invokeSuspend
 * itself never suspends. The selection filters on mime_type, using the distinct column names of
 * the MediaColumn enum as arguments. Rows that AwaitUtils.fromCursor turns into null are skipped.
 */
package app.feature.coroutine;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.elnetra.featuremain.filemanager.domain.PdfFile;

import continuations.Continuation;

import factory.ListUtils;
import factory.Lists;
import factory.Strings;

import functional.TwoArgFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

import app.coroutines2.SuspendLambdaBase;

import mapping.AwaitUtils;

import menu.MainMenuItem;

import kotlin.ResultKt;

import runtime.Unit;

import app.utils.CoroutineScope;

import text.DimensionConverter;

public final class PdfFileQueryCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final ContentResolver $contentResolver;

    public PdfFileQueryCoroutine(ContentResolver contentResolver, Continuation continuation) {
        super(2, continuation);
        this.$contentResolver = contentResolver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfFileQueryCoroutine(this.$contentResolver, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfFileQueryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumed value is rethrown here, before any query runs.
        ResultKt.throwOnFailure(obj);
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // These five columns form the projection, so they are the only columns the cursor rows
        // carry.
        String[] strArr = {"_id", "_display_name", "_data", "_size", "date_modified"};
        MediaColumn[] values = MediaColumn.values();
        ArrayList arrayList = new ArrayList(values.length);
        for (MediaColumn mediaColumn : values) {
            arrayList.add(mediaColumn.columnName);
        }
        // Duplicates are removed first. For example, two enum entries that share a columnName
        // produce a single selection argument.
        String[] selectionArgs = (String[]) ListUtils.asList(Lists.distinct(arrayList)).toArray(new String[0]);
        ContentResolver contentResolver = this.$contentResolver;
        // The text inside the parentheses is joined from selectionArgs itself, so the clause is
        // built from the same list that is bound below.
        String concat = DimensionConverter.concat("mime_type IN (", Strings.join(selectionArgs, null, null, null, new MainMenuItem(2), 31), ")");
        Cursor query = contentResolver.query(contentUri, strArr, concat, selectionArgs, null);
        // A null cursor gives an empty list rather than null.
        if (query != null) {
            Cursor cursor = query;
            ArrayList arrayList2;
            try {
                arrayList2 = new ArrayList();
                while (cursor.moveToNext()) {
                    PdfFile fromCursor = AwaitUtils.fromCursor(cursor);
                    if (fromCursor != null) {
                        arrayList2.add(fromCursor);
                    }
                }
            } catch (Throwable th) {
                // On any error the cursor is closed with the throwable passed along and the error
                // is rethrown. On success the cursor is closed below before the list is returned.
                ResultKt.closeFinally(cursor, th);
                throw th;
            }
            cursor.close();
            return arrayList2;
        }
        return new ArrayList();
    }
}
