/*
 * Same shape as the other caching callback: an Action1 built by lambdaFactory$ around one
 * OrderLocalSource, whose call casts each emitted item to OrderEntity and stores it through
 * cacheOrder.
 */
package com.bravevel.driver.data.order;

import com.bravevel.driver.data.entity.OrderEntity;
import com.bravevel.driver.data.order.local.OrderLocalSource;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class OrderRepository$$Lambda$3 implements Action1 {
    private final OrderLocalSource arg$1;

    private OrderRepository$$Lambda$3(OrderLocalSource orderLocalSource) {
        // The captured source is final, so an instance always writes to the local source it was
        // built with.
        this.arg$1 = orderLocalSource;
    }

    public static Action1 lambdaFactory$(OrderLocalSource orderLocalSource) {
        return new OrderRepository$$Lambda$3(orderLocalSource);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1.cacheOrder((OrderEntity) obj);
    }
}
