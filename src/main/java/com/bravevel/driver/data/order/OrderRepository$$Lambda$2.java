/*
 * Wraps OrderRepository.hasOrder as an RxJava Func1 predicate; since it captures nothing,
 * lambdaFactory$ always returns the one shared instance, and call yields true only for a non-null
 * OrderEntity.
 */
package com.bravevel.driver.data.order;

import com.bravevel.driver.data.entity.OrderEntity;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final /* synthetic */ class OrderRepository$$Lambda$2 implements Func1 {
    private static final OrderRepository$$Lambda$2 instance = new OrderRepository$$Lambda$2();

    private OrderRepository$$Lambda$2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return OrderRepository.hasOrder((OrderEntity) obj);
    }
}
