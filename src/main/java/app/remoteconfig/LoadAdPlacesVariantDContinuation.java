/*
 * Builds mapped ad place configs from the remote-config string under AdConfigKeys.VariantD.KEY,
 * which is read as a JSON array of AdPlaceModel. The repository's remoteConfigService provides the
 * config source and the JsonCache behind the List adapter. Each parsed model passes through a
 * newly built AdPlaceConfigMapper that uses the repository context and the captured placeType,
 * filter and settings, so output order and length follow the input.
 */
package app.remoteconfig;

import android.content.Context;
import app.ads.AdSlotSelector;
import app.adplace.AdPlaceConfigMapper;
import app.analytics.session.AdConfigKeys;
import app.analytics.session.SessionEventStore;
import app.quality.PerformanceTier;
import kotlin.ResultKt;
import json.JsonCache;
import json.TypeTokens;
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel;
import jsonsupport.JsonCacheTypes;
import factory.Collections;
import factory.EmptyList;
import configsource.RemoteConfigSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import strings.NetworkUtils;
import filters.AdPlaceFilter;
import java.util.ArrayList;
import java.util.List;

public final class LoadAdPlacesVariantDContinuation extends SuspendLambda implements Function2 {
    public final AdPlaceRepository repository;
    public final PerformanceTier placeType;
    public final AdPlaceFilter filter;
    public final AdSlotSelector settings;

    public LoadAdPlacesVariantDContinuation(AdPlaceRepository repository, PerformanceTier placeType, AdPlaceFilter filter, AdSlotSelector settings, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.placeType = placeType;
        this.filter = filter;
        this.settings = settings;
    }

    /**
     * Returns a new instance with the same repository, placeType, filter and settings, bound to
     * the given continuation. The scope argument is dropped.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadAdPlacesVariantDContinuation t = new LoadAdPlacesVariantDContinuation(repository, placeType, filter, settings, continuation);
        return t;
    }

    @Override
    public final Object invoke(Object obj, Object continuationObj) {
        return ((LoadAdPlacesVariantDContinuation) this.create((CoroutineScope) obj, (Continuation) continuationObj)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * throwOnFailure rethrows only a failed Result, so the Unit passed by invoke continues. There
     * is no suspension point, so the list is produced in one invocation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdPlaceRepository repository = this.repository;
        SessionEventStore store = repository.remoteConfigService;
        RemoteConfigSource source = store.getConfigSource();
        JsonCache json = store.json;
        // Falls back to an empty list when the stored JSON is blank or cannot be parsed.
        List list;
        // getString is also inside the try, so its exceptions fall back to EmptyList.INSTANCE, as
        // does a null from fromJson. The iterable below is never null.
        parse: {
            try {
                String raw = source.getString(AdConfigKeys.VariantD.KEY);
                if ((!NetworkUtils.isBlank(raw) ? raw : null) != null) {
                    list = (List) json.adapter(TypeTokens.newParameterizedType(List.class, AdPlaceModel.class), JsonCacheTypes.NO_ANNOTATIONS, null).fromJson(raw);
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    break parse;
                }
            } catch (Exception e) {
                list = EmptyList.INSTANCE;
                break parse;
            }
            list = EmptyList.INSTANCE;
        }
        Iterable iterable = (Iterable) list;
        int size = Collections.collectionSizeOrDefault(iterable);
        ArrayList result = new ArrayList<>(size);
        // Mapper failures sit outside the try and propagate. A stored array of one object yields a
        // one-entry result; "[]" or a blank value yields an empty list.
        for (AdPlaceModel model : (Iterable<AdPlaceModel>) iterable) {
            Context context = repository.context;
            result.add(new AdPlaceConfigMapper(context, this.placeType, this.filter, this.settings).map(model));
        }
        return result;
    }
}
