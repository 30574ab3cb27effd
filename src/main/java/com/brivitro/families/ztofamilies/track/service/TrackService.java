/*
 * Gathers every stored tracking event into one batch, sends it through the use case, and deletes
 * those records when the observer's onNext fires. startTrackService starts the service with a
 * fixed action, as a foreground service from Android O on. onCreate injects dependencies and, on O
 * and later, posts the notification that such a start requires. onHandleIntent then runs
 * uploadEvents at most once per service instance, and only while the static uploading flag is
 * clear.
 */
package com.brivitro.families.ztofamilies.track.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelia.base.R;
import com.brivitro.families.ztofamilies.TxEvent;
import com.brivitro.families.ztofamilies.EventRepository;
import com.brivitro.families.ztofamilies.ExternalBrowser;
import com.brivitro.families.ztofamilies.ResultObserver;
import com.brivitro.families.ztofamilies.ServiceComponent;
import com.brivitro.families.ztofamilies.ServiceListener;
import com.brivitro.families.ztofamilies.TrackUsUseCase;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.entity.request.TxEventBean;
import com.brivitro.marketdomin.entity.request.TxEventString;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collects every stored event into one batch and uploads it, removing the sent events from the
 * store only when the upload callback reports success.
 */
public class TrackService extends IntentService {

    public Gson gson = new Gson();
    /**
     * Static so it outlives one service instance: a start that arrives before the result callback
     * must still see the batch as in flight.
     */
    public static boolean uploading = false;
    /**
     * Set in onCreate and cleared by the first handled intent, so each instance handles at most
     * one intent and later ones return at once.
     */
    public boolean serviceReady;
    public TrackUsUseCase trackUsUseCase;
    /**
     * The same id registers the channel and builds the foreground notification, so the two always
     * match.
     */
    public String channelId = "service_wb_upload";

    public TrackService() {
        super("TrackService");
    }

    public static void startTrackService(Context context) {

        if (!ExternalBrowser.canOpen(context)) {
            return;
        }
        Intent intent = new Intent(context, TrackService.class);
        intent.setAction("com.brivitro.families.ztofamilies.track.service.action.BAZ");
        // From Android O, a service started with startForegroundService must call startForeground
        // soon after, which onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Sets the shared flag and returns the same value; the result callbacks use it to clear the
     * flag.
     */
    public static boolean setUploading(boolean uploading) {
        TrackService.uploading = uploading;
        return uploading;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceReady = true;

        ServiceComponent.ServiceComponentBuilder builder = ServiceComponent.builder();
        builder.appComponent(App.getInstance().getAppComponent());
        builder.serviceListener(new ServiceListener(this));
        builder.build().inject(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            final NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(channel);
            final Notification notification = new Notification.Builder(getApplicationContext(), channelId).build();
            startForeground(1, notification);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null || !serviceReady) {
            return;
        }

        serviceReady = false;
        // Other actions are ignored, and while a batch still awaits its result the intent is
        // dropped rather than queued.
        if ("com.brivitro.families.ztofamilies.track.service.action.BAZ".equals(intent.getAction()) && !uploading) {
            uploadEvents();
        }
    }

    public final void uploadEvents() {
        // Set before any work; only a result callback or the catch block below clears it again.
        uploading = true;
        try {
            TxEventBean eventBean = new TxEventBean();
            EventRepository repository = new EventRepository(App.getInstance().getDaoSession());
            // This list is exactly what gets deleted on success, so events stored after this read
            // wait for the next run. An empty store still sends an empty batch.
            final List<TxEvent> eventRecords = repository.getAll();
            TxEventBean.EventsDTO eventsDTO;
            for (TxEvent record : eventRecords) {
                eventsDTO = new TxEventBean.EventsDTO(record.getEventCode());
                // Long.decode reads decimal text such as "1700000000000" and hex with a "0x"
                // prefix. Other text throws, and the catch below then skips the whole upload.
                eventsDTO.gmt_created = Long.decode(record.getTimestamp());
                // The raw JSON is kept whole here, so values past the tenth key are still sent in
                // this field.
                eventsDTO.eventData20 = record.getMessage();
                if (!TextUtils.isEmpty(record.getMessage())) {
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    // A malformed message throws here and, like any failure in this loop, abandons
                    // the whole batch.
                    Map<String, String> data = gson.fromJson(record.getMessage(), type);

                    // The first ten values of the JSON map go to eventData1..eventData10 in iteration order
                    Iterator<String> keyIterator = data.keySet().iterator();
                    int index = 0;
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        switch (index++) {
                            case 0:
                                eventsDTO.eventData1 = data.get(key);
                                break;
                            case 1:
                                eventsDTO.eventData2 = data.get(key);
                                break;
                            case 2:
                                eventsDTO.eventData3 = data.get(key);
                                break;
                            case 3:
                                eventsDTO.eventData4 = data.get(key);
                                break;
                            case 4:
                                eventsDTO.eventData5 = data.get(key);
                                break;
                            case 5:
                                eventsDTO.eventData6 = data.get(key);
                                break;
                            case 6:
                                eventsDTO.eventData7 = data.get(key);
                                break;
                            case 7:
                                eventsDTO.eventData8 = data.get(key);
                                break;
                            case 8:
                                eventsDTO.eventData9 = data.get(key);
                                break;
                            case 9:
                                eventsDTO.eventData10 = data.get(key);
                                break;
                            // A message with twelve keys fills eventData1 to eventData10 from the
                            // first ten values; the eleventh and twelfth reach only eventData20.
                            default:
                                break;
                        }
                    }
                }
                eventBean.events.add(eventsDTO);
            }
            TxEventString eventString = new TxEventString(eventBean.events);
            trackUsUseCase.send(eventString);
            trackUsUseCase.execute(new ResultObserver<Boolean>() {
                @Override
                public void onNext(Boolean uploadSuccess) {
                    TrackService.setUploading(false);
                    for (TxEvent record : eventRecords) {
                        App.getInstance().getDaoSession().delete(record);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    TrackService.setUploading(false);
                }
            });
        } catch (Exception exception) {
            // Clearing the flag here keeps one failed batch from blocking every later upload; no
            // record is deleted.
            uploading = false;
        }
    }
}
