/*
 * Reads and writes push messages in the local LitePal table, filtered by the uuid of the current
 * driver. Every method wraps its database work in Observable.fromCallable. Nothing runs until the
 * caller subscribes, the work runs on whatever scheduler the caller applies, and the driver uuid
 * is read at subscription time rather than when the method is called. findMessages is the shared
 * newest-first query behind both the full list and the paged list.
 */
package com.bravevel.driver.data.message;

import android.content.ContentValues;

import com.bravevel.driver.data.entity.AndaMessageEntity;
import com.bravevel.driver.data.user.UserRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.litepal.crud.DataSupport;

import rx.Observable;

/**
 * 推送消息，以LitePal保存在本地，按收到消息的司机区分，最新的在前。
 */
@Singleton
public class MessageRepository implements MessageSource {

    /**
     * Supplies the current driver uuid that scopes every query except the uuid lookups in
     * readMessage and saveMessage.
     */
    private final UserRepository mUserRepository;

    @Inject
    public MessageRepository(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    @Override
    public Observable<List<AndaMessageEntity>> getAllMessage() {
        return Observable.fromCallable(this::findMessages);
    }

    /**
     * page starts at 1, like the app's other paged lists.
     */
    @Override
    public Observable<List<AndaMessageEntity>> getAllMessageByPage(int count, int page) {
        // The whole list is loaded and then sliced in memory. Example: 25 messages, count 10, page
        // 3 gives from 20 and to 25, so 5 items; page 4 gives from min(30, 25) = 25, so an empty
        // list. Page 0 or below is treated as page 1, and a count of 0 always gives an empty list.
        return Observable.fromCallable(() -> {
            List<AndaMessageEntity> list = findMessages();
            int from = Math.min((Math.max(page, 1) - 1) * count, list.size());
            int to = Math.min(from + count, list.size());
            // subList is only a view over the query result, so it is copied into an independent
            // list.
            return new ArrayList<>(list.subList(from, to));
        });
    }

    @Override
    public Observable<List<AndaMessageEntity>> getUnreadMessage() {
        // isRead is matched against the string "0", so only messages never marked read are
        // returned, newest first.
        return Observable.fromCallable(() -> DataSupport.order("pushTime desc")
                .where("driverUuid=? and isRead=?", mUserRepository.getUserUuid(), "0")
                .find(AndaMessageEntity.class));
    }

    @Override
    public Observable<Integer> deleteAllMessage() {
        // Emits the number of rows removed; messages of other drivers are kept.
        return Observable.fromCallable(() -> DataSupport.deleteAll(AndaMessageEntity.class, "driverUuid=?", mUserRepository.getUserUuid()));
    }

    @Override
    public Observable<Integer> readMessage(AndaMessageEntity message) {
        return Observable.fromCallable(() -> {
            ContentValues values = new ContentValues();
            values.put("isRead", 1);
            // The passed object is updated as well, so a caller holding it sees the same state as
            // the table.
            message.setIsRead(1);
            // Matches on uuid alone, so every stored row with this uuid is marked read; emits the
            // number of rows changed.
            return DataSupport.updateAll(AndaMessageEntity.class, values, "uuid=?", message.getUuid());
        });
    }

    /**
     * A message whose uuid is already stored is not saved again and gives false.
     */
    @Override
    public Observable<Boolean> saveMessage(AndaMessageEntity message) {
        return Observable.fromCallable(() -> {
            // The duplicate check looks at uuid across all drivers, not only the current one.
            List<AndaMessageEntity> saved = DataSupport.order("pushTime desc")
                    .where("uuid=?", message.getUuid()).find(AndaMessageEntity.class);
            if (saved != null && !saved.isEmpty()) {
                return false;
            }
            // The owner is stamped at save time, so a message always belongs to whoever is logged
            // in when it is saved.
            message.setDriverUuid(mUserRepository.getUserUuid());
            // A missing push time falls back to the current time in milliseconds so the pushTime
            // ordering still places the message.
            if (message.getPushTime() == null) {
                message.setPushTime(System.currentTimeMillis());
            }
            return message.save();
        });
    }

    private List<AndaMessageEntity> findMessages() {
        List<AndaMessageEntity> list = DataSupport.order("pushTime desc")
                .where("driverUuid=?", mUserRepository.getUserUuid()).find(AndaMessageEntity.class);
        // A null result becomes an empty list so paging can call size and subList without a null
        // check.
        return list == null ? new ArrayList<>() : list;
    }
}
