/*
 * Contract for storing and reading AndaMessageEntity messages. It covers full and paged listing,
 * unread listing, saving, marking one message read and deleting all messages, each reported
 * through an Observable.
 */
package com.bravevel.driver.data.message;

import com.bravevel.driver.data.entity.AndaMessageEntity;

import java.util.List;

import rx.Observable;

public interface MessageSource {

    Observable<List<AndaMessageEntity>> getAllMessage();

    Observable<List<AndaMessageEntity>> getAllMessageByPage(int count, int page);

    Observable<List<AndaMessageEntity>> getUnreadMessage();

    Observable<Integer> deleteAllMessage();

    Observable<Integer> readMessage(AndaMessageEntity message);

    Observable<Boolean> saveMessage(AndaMessageEntity message);
}
