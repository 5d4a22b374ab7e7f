package com.alnonia.stubs.backend;

import api.v1.Services;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test-only: gives a user of the in-process stand-in a paid, renewing subscription. The stand-in itself never
 * reports a payment; this lets a test reach the screens that manage a subscription.
 */
public final class TestPayment {
  private TestPayment() {}

  public static void subscribe(Main.Server server, long userId, String plan, long finishAt) throws Exception {
    Field accounts = Backend.class.getDeclaredField("accounts");
    accounts.setAccessible(true);
    Backend.Account account = ((Map<Long, Backend.Account>) accounts.get(server.backend)).get(userId);
    synchronized (server.backend) {
      account.subscription = Services.Subscription.newBuilder().setFinishAt(finishAt).setIsSavedPayment(true)
          .setPlan(Services.Plan.newBuilder().setSlugName(plan)).build();
    }
  }
}
