// The stand-in for the app's backend (not the real server): all state in memory, one method per
// RPC, plus the console commands that stand in for the child's device.
package com.alnonia.stubs.backend;

import api.v1.Services;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class Backend {
  static final long SUPPORT_ID = 1;
  static final long TRIAL_SECONDS = 3 * 24 * 3600;
  static final int PAGE = 20;

  /** A user: a parent (signs up by phone), a child bound to a parent, or the support account. */
  static final class Account {
    final Services.User.Builder user;
    String password;
    boolean verified;
    long parentId;
    String smsCode;
    String recoveryCode;
    long codeAt;
    final long createdAt = now();
    String fcmToken = "";
    String fcmPlatform = "";
    Services.Subscription subscription;

    Account(long id) {
      user = Services.User.newBuilder().setUserId(id).setLastPoint(Services.Point.getDefaultInstance());
    }

    long id() { return user.getUserId(); }
  }

  /** A private dialog between two users; messages oldest first. */
  static final class Chat {
    final long id, a, b;
    final List<Services.Message> messages = new ArrayList<>();
    final Map<Long, Long> readUpTo = new HashMap<>();

    Chat(long id, long a, long b) { this.id = id; this.a = a; this.b = b; }

    boolean has(long user) { return a == user || b == user; }
  }

  private final SecureRandom random = new SecureRandom();
  private final Map<Long, Account> accounts = new LinkedHashMap<>();
  private final Map<String, Long> tokens = new HashMap<>();
  private final Map<String, Long> bindCodes = new HashMap<>();
  private final Map<Long, Services.Toponim> toponims = new LinkedHashMap<>();
  private final Map<Long, Services.Location> locations = new LinkedHashMap<>();
  private final Map<Long, Long> locationOwner = new HashMap<>();
  private final Map<Long, Services.Fencing> fencings = new LinkedHashMap<>();
  private final Map<Long, List<Services.Notification>> notifications = new HashMap<>();
  private final Map<Long, Chat> chats = new LinkedHashMap<>();
  private final Map<Long, Services.Todo> todos = new LinkedHashMap<>();
  private final Map<Long, List<Services.Point>> points = new HashMap<>();
  private final Map<Long, Services.Command> commands = new LinkedHashMap<>();
  private final List<Services.Plan> plans = List.of(plan("1_month", "299"), plan("3_months_plan", "699"),
      plan("1_year", "1990"));
  private long nextUserId = 2;
  private long nextId = 100;
  final Path files;
  String baseUrl = "http://127.0.0.1:8080";

  Backend(Path files) {
    this.files = files;
    Account support = new Account(SUPPORT_ID);
    support.user.setName("Support");
    support.verified = true;
    accounts.put(SUPPORT_ID, support);
    toponim(0, "Moscow, Red Square, 1", "Moscow", "55.753930", "37.620795");
    toponim(0, "Moscow, Tverskaya Street, 7", "Moscow", "55.757800", "37.611700");
    toponim(0, "Moscow, Arbat Street, 10", "Moscow", "55.751800", "37.596700");
    toponim(0, "Moscow, Leninsky Avenue, 30", "Moscow", "55.708300", "37.587000");
    toponim(0, "Saint Petersburg, Nevsky Avenue, 28", "Saint Petersburg", "59.935800", "30.325900");
  }

  static long now() { return System.currentTimeMillis() / 1000; }

  static StatusRuntimeException fail(Status status, String message) {
    return status.withDescription(message).asRuntimeException();
  }

  private static Services.Plan plan(String slug, String price) {
    return Services.Plan.newBuilder().setSlugName(slug).setPrice(price).build();
  }

  private static String date(long seconds) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'", Locale.ROOT);
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(new Date(seconds * 1000));
  }

  /** Dates arrive as epoch seconds in text (or already in the stored form); stored as text. */
  private static String dateText(String value) {
    return value.matches("\\d{1,12}") ? date(Long.parseLong(value)) : value;
  }

  private static Services.TokenAnswer token(long code, String token) {
    return Services.TokenAnswer.newBuilder().setResultCode(code).setToken(token).build();
  }

  private static Services.ResultAnswer result(long code) {
    return Services.ResultAnswer.newBuilder().setResultCode(code).build();
  }

  private Services.Toponim toponim(long user, String name, String city, String lat, String lon) {
    Services.Toponim t = Services.Toponim.newBuilder().setId(nextId++).setUserId(user).setHumanName(name)
        .setCityHumanName(city).setGeoLat(lat).setGeoLon(lon).build();
    toponims.put(t.getId(), t);
    return t;
  }

  // ---------- identity ----------

  synchronized long userByToken(String token) {
    Long id = token == null ? null : tokens.get(token);
    return id == null || !accounts.containsKey(id) ? 0 : id;
  }

  private String newToken(Account a) {
    String t = UUID.randomUUID().toString().replace("-", "");
    tokens.put(t, a.id());
    return t;
  }

  private Account me(long caller) {
    Account a = accounts.get(caller);
    if (a == null) throw fail(Status.UNAUTHENTICATED, "no user");
    return a;
  }

  /** The caller itself or one of its children; null otherwise. */
  private Account mine(long caller, long id) {
    Account a = accounts.get(id == 0 ? caller : id);
    return a != null && (a.id() == caller || a.parentId == caller) ? a : null;
  }

  private Account kid(long caller, long kidId) {
    Account a = accounts.get(kidId);
    return a != null && a.parentId == caller ? a : null;
  }

  private List<Account> kids(long parent) {
    List<Account> list = new ArrayList<>();
    for (Account a : accounts.values()) if (a.parentId == parent) list.add(a);
    return list;
  }

  private Account byPhone(String cc, String phone) {
    for (Account a : accounts.values()) {
      if (a.parentId == 0 && a.id() != SUPPORT_ID && a.user.getCountryCode().equals(cc)
          && a.user.getPhone().equals(phone)) return a;
    }
    return null;
  }

  private static String cc(String countryCode) {
    return "+" + countryCode.replace("+", "").trim();
  }

  private String sms(Account a) {
    String code = String.format("%04d", random.nextInt(10000));
    a.codeAt = now();
    System.out.println("SMS to " + a.user.getCountryCode() + a.user.getPhone() + ": code " + code);
    return code;
  }

  // ---------- account (no token) ----------

  synchronized Services.ResultAnswer signup(Services.SignupRequest r) {
    String cc = cc(r.getCountryCode());
    if (!cc.matches("\\+\\d{1,4}") || !r.getPhone().matches("\\d{6,14}")) return result(2);
    Account a = byPhone(cc, r.getPhone());
    if (a != null && a.verified && a.password != null) return result(1);
    if (a == null) {
      a = new Account(nextUserId++);
      a.user.setCountryCode(cc).setPhone(r.getPhone());
      accounts.put(a.id(), a);
    }
    a.user.setTimeZone(r.getTimeZone()).setTimeZoneOffset(r.getTimeZoneOffset());
    a.smsCode = sms(a);
    return result(0);
  }

  synchronized Services.TokenAnswer verify(Services.VerifyRequest r) {
    Account a = byPhone(cc(r.getCountryCode()), r.getPhone());
    if (a == null) return token(3, "");
    if (a.verified && a.password != null) return token(1, "");
    if (a.smsCode == null || !a.smsCode.equals(r.getSmsCode())) return token(2, "");
    a.verified = true;
    a.smsCode = null;
    return token(0, newToken(a));
  }

  synchronized Services.ResultAnswer sendCode(Services.SendCodeRequest r) {
    Account a = byPhone(cc(r.getCountryCode()), r.getPhone());
    if (a == null) return result(1);
    if (now() - a.codeAt < 60) return result(2);
    if (a.recoveryCode != null) a.recoveryCode = sms(a);
    else if (a.verified && a.password != null) return result(4);
    else a.smsCode = sms(a);
    return result(0);
  }

  synchronized Services.TokenAnswer login(Services.LoginRequest r) {
    Account a = byPhone(cc(r.getCountryCode()), r.getPhone());
    if (a == null) return token(2, "");
    if (!a.verified || a.password == null) return token(1, "");
    if (!a.password.equals(r.getPassword())) return token(3, "");
    return token(0, newToken(a));
  }

  synchronized Services.ResultAnswer generateRecoveryToken(Services.RecoveryRequest r) {
    Account a = byPhone(cc(r.getCountryCode()), r.getPhone());
    if (a == null || !a.verified) return result(3);
    if (now() - a.codeAt < 60) return result(1);
    a.recoveryCode = sms(a);
    return result(0);
  }

  synchronized Services.ResultAnswer requestRecoveryByEmail(Services.EmailRecoveryRequest r) {
    for (Account a : accounts.values()) {
      if (a.parentId == 0 && !r.getEmail().isEmpty() && r.getEmail().equalsIgnoreCase(a.user.getEmail())) {
        a.recoveryCode = String.format("%04d", random.nextInt(10000));
        System.out.println("E-mail to " + a.user.getEmail() + ": code " + a.recoveryCode);
        return result(0);
      }
    }
    return result(2);
  }

  synchronized Services.TokenAnswer loginWithRecoveryToken(Services.RecoveryToken r) {
    Account a = byPhone(cc(r.getCountryCode()), r.getPhone());
    if (a == null) return token(3, "");
    if (a.recoveryCode == null || !a.recoveryCode.equals(r.getSmsToken())) return token(2, "");
    a.recoveryCode = null;
    return token(0, newToken(a));
  }

  synchronized Services.TokenAnswer setPassword(Services.SetPasswordRequest r) {
    Account a = accounts.get(userByToken(r.getToken()));
    if (a == null) return token(1, "");
    if (r.getPassword().length() < 8) return token(2, "");
    if (!r.getPassword().equals(r.getPasswordConfirmation())) return token(5, "");
    a.password = r.getPassword();
    a.verified = true;
    return token(0, newToken(a));
  }

  synchronized Services.Page getPage(Services.PageRequest r) {
    String body;
    switch (r.getPermalink().toLowerCase(Locale.ROOT)) {
      case "faq":
        body = "<h2>FAQ</h2><h3>How do I add a child?</h3><p>Open the menu, choose Add child and enter"
            + " the code on the child's phone.</p><h3>How often is the location updated?</h3>"
            + "<p>As often as set in the child's settings (every 10 minutes by default).</p>";
        break;
      case "agreement":
        body = "<h2>User agreement</h2><p>The service shows a parent where the bound children are."
            + " Bind only devices of children you care for.</p>";
        break;
      case "terms":
        body = "<h2>Terms of use</h2><p>The subscription renews until it is cancelled. A trial of 3"
            + " days starts at sign-up.</p>";
        break;
      default:
        throw fail(Status.NOT_FOUND, "no page " + r.getPermalink());
    }
    return Services.Page.newBuilder().setBody(body).setPermalink(r.getPermalink()).build();
  }

  // ---------- account and children (token) ----------

  synchronized Services.ResultAnswer logout(String token) {
    tokens.remove(token);
    return result(0);
  }

  synchronized Services.DeleteUserResponse deleteUser(long caller, Services.DeleteUserRequest r) {
    Account a = me(caller);
    if (r.getUserId() != 0 && r.getUserId() != caller) {
      return Services.DeleteUserResponse.newBuilder().setResult(false).build();
    }
    for (Account k : kids(caller)) accounts.remove(k.id());
    accounts.remove(a.id());
    tokens.values().removeIf(id -> id == caller);
    return Services.DeleteUserResponse.newBuilder().setResult(true).build();
  }

  synchronized Services.User getUser(long caller) {
    return me(caller).user.build();
  }

  synchronized Services.RecipientsAnswer getRecipients(long caller) {
    me(caller);
    Services.RecipientsAnswer.Builder b = Services.RecipientsAnswer.newBuilder();
    for (Account k : kids(caller)) b.addUsers(k.user.build());
    return b.build();
  }

  /** Overwrites only what the request fills in; settings change through UpdateStatus. */
  synchronized Services.User updateUser(long caller, Services.User r) {
    me(caller);
    Account a = mine(caller, r.getUserId());
    if (a == null) return Services.User.getDefaultInstance();
    if (!r.getName().isEmpty()) a.user.setName(r.getName());
    if (!r.getEmail().isEmpty()) a.user.setEmail(r.getEmail());
    if (!r.getPhone().isEmpty()) a.user.setPhone(r.getPhone());
    if (!r.getCountryCode().isEmpty()) a.user.setCountryCode(r.getCountryCode());
    if (!r.getThumbUrl().isEmpty()) a.user.setThumbUrl(r.getThumbUrl());
    if (!r.getTimeZone().isEmpty()) a.user.setTimeZone(r.getTimeZone()).setTimeZoneOffset(r.getTimeZoneOffset());
    return a.user.build();
  }

  synchronized Services.BindCodeAnswer generateBindCode(long caller) {
    me(caller);
    String code;
    do code = String.format("%06d", random.nextInt(1_000_000)); while (bindCodes.containsKey(code));
    bindCodes.put(code, caller);
    return Services.BindCodeAnswer.newBuilder().setResultCode(0).setBindCode(code).build();
  }

  synchronized Services.UnbindAnswer unbindKid(long caller, Services.UnbindRequest r) {
    me(caller);
    Account k = kid(caller, r.getKidId());
    if (k == null) return Services.UnbindAnswer.newBuilder().setResultCode(1).build();
    k.parentId = 0;
    accounts.remove(k.id());
    return Services.UnbindAnswer.newBuilder().setResultCode(0).build();
  }

  synchronized Services.StatusResponse updateStatus(long caller, Services.StatusRequest r) {
    me(caller);
    Account a = mine(caller, r.getKidId());
    if (a == null) return Services.StatusResponse.newBuilder().setResultCode(1).build();
    try {
      for (Services.Param p : r.getParamsList()) {
        boolean on = "1".equals(p.getValue()) || "true".equalsIgnoreCase(p.getValue());
        switch (p.getKey()) {
          case "on_low_battery": a.user.setOnLowBattery(on); break;
          case "on_gps_off": a.user.setOnGpsOff(on); break;
          case "on_incorrect_setting": a.user.setOnIncorrectSettings(on); break;
          case "frequency_in_min": a.user.setFrequencyInMin(Long.parseLong(p.getValue())); break;
          case "battery_percent": a.user.setBatteryPercent(Integer.parseInt(p.getValue())); break;
          case "fcm_token": a.fcmToken = p.getValue(); break;
          case "fcm_platform": a.fcmPlatform = p.getValue(); break;
          default: return Services.StatusResponse.newBuilder().setResultCode(1).build();
        }
      }
    } catch (NumberFormatException e) {
      return Services.StatusResponse.newBuilder().setResultCode(1).build();
    }
    return Services.StatusResponse.newBuilder().setResultCode(0).build();
  }

  // ---------- places ----------

  private Services.Location withToponim(Services.Location l) {
    Services.Toponim t = toponims.get(l.getToponimId());
    return t == null ? l : l.toBuilder().setToponim(t).build();
  }

  synchronized Services.LocationsAnswer getLocations(long caller) {
    me(caller);
    Services.LocationsAnswer.Builder b = Services.LocationsAnswer.newBuilder();
    for (Services.Location l : locations.values()) {
      if (locationOwner.get(l.getId()) == caller) b.addLocations(withToponim(l));
    }
    return b.build();
  }

  private boolean placeTaken(long caller, long except, String name, long toponimId) {
    for (Services.Location l : locations.values()) {
      if (l.getId() != except && locationOwner.get(l.getId()) == caller
          && (l.getName().equalsIgnoreCase(name) || l.getToponimId() == toponimId)) return true;
    }
    return false;
  }

  synchronized Services.ResultAnswer createLocation(long caller, Services.Location r) {
    me(caller);
    if (r.getName().isBlank()) return result(1);
    if (!toponims.containsKey(r.getToponimId())) return result(3);
    if (placeTaken(caller, 0, r.getName(), r.getToponimId())) return result(5);
    long id = nextId++;
    locations.put(id, Services.Location.newBuilder().setId(id).setName(r.getName().trim())
        .setToponimId(r.getToponimId()).build());
    locationOwner.put(id, caller);
    return result(0);
  }

  synchronized Services.ResultAnswer updateLocation(long caller, Services.Location r) {
    me(caller);
    Services.Location l = locations.get(r.getId());
    if (l == null || locationOwner.get(l.getId()) != caller || r.getName().isBlank()) return result(1);
    if (!toponims.containsKey(r.getToponimId())) return result(3);
    if (placeTaken(caller, l.getId(), r.getName(), r.getToponimId())) return result(1);
    locations.put(l.getId(), l.toBuilder().setName(r.getName().trim()).setToponimId(r.getToponimId()).build());
    return result(0);
  }

  synchronized Services.ResultAnswer deleteLocation(long caller, Services.Location r) {
    me(caller);
    Services.Location l = locations.get(r.getId());
    if (l == null || locationOwner.get(l.getId()) != caller) return result(1);
    locations.remove(l.getId());
    locationOwner.remove(l.getId());
    fencings.values().removeIf(f -> f.getLocationId() == l.getId());
    return result(0);
  }

  /** Address search: the caller's saved addresses and the built-in ones, by text. */
  synchronized Services.ToponimsAnswer getToponims(long caller, Services.ToponimRequest r) {
    String q = r.getName().trim().toLowerCase(Locale.ROOT);
    Services.ToponimsAnswer.Builder b = Services.ToponimsAnswer.newBuilder();
    if (q.isEmpty()) return b.build();
    for (Services.Toponim t : toponims.values()) {
      if ((t.getUserId() == 0 || t.getUserId() == caller) && b.getToponimsCount() < 20
          && (t.getHumanName() + " " + t.getCityHumanName()).toLowerCase(Locale.ROOT).contains(q)) b.addToponims(t);
    }
    return b.build();
  }

  synchronized Services.ToponimAnswer saveToponim(long caller, Services.Toponim r) {
    me(caller);
    if (r.getHumanName().isBlank()) throw fail(Status.INVALID_ARGUMENT, "no address");
    try {
      Double.parseDouble(r.getGeoLat());
      Double.parseDouble(r.getGeoLon());
    } catch (NumberFormatException e) {
      throw fail(Status.INVALID_ARGUMENT, "bad coordinates");
    }
    for (Services.Toponim t : toponims.values()) {
      if (t.getUserId() == caller && t.getHumanName().equals(r.getHumanName().trim())
          && t.getGeoLat().equals(r.getGeoLat()) && t.getGeoLon().equals(r.getGeoLon())) {
        return Services.ToponimAnswer.newBuilder().setToponim(t).build();
      }
    }
    Services.Toponim t = toponim(caller, r.getHumanName().trim(), r.getCityHumanName(), r.getGeoLat(), r.getGeoLon());
    return Services.ToponimAnswer.newBuilder().setToponim(t).build();
  }

  // ---------- enter/exit alerts ----------

  synchronized Services.FencingsAnswer getFencings(long caller) {
    me(caller);
    Services.FencingsAnswer.Builder b = Services.FencingsAnswer.newBuilder().setResultCode(0);
    for (Services.Fencing f : fencings.values()) if (f.getUserId() == caller) b.addFencings(f);
    return b.build();
  }

  synchronized Services.ResultAnswer createFencing(long caller, Services.Fencing r) {
    me(caller);
    if (kid(caller, r.getKidId()) == null) return result(1);
    if (locationOwner.getOrDefault(r.getLocationId(), -1L) != caller) return result(1);
    long id = nextId++;
    fencings.put(id, r.toBuilder().setId(id).setUserId(caller).build());
    return result(0);
  }

  /** Keeps the stored place and owner when they arrive as 0. */
  synchronized Services.ResultAnswer updateFencing(long caller, Services.Fencing r) {
    me(caller);
    Services.Fencing f = fencings.get(r.getId());
    if (f == null || f.getUserId() != caller) return result(1);
    Services.Fencing.Builder b = r.toBuilder().setUserId(f.getUserId());
    if (r.getLocationId() == 0) b.setLocationId(f.getLocationId());
    if (r.getKidId() == 0) b.setKidId(f.getKidId());
    if (kid(caller, b.getKidId()) == null || locationOwner.getOrDefault(b.getLocationId(), -1L) != caller) {
      return result(1);
    }
    fencings.put(f.getId(), b.build());
    return result(0);
  }

  synchronized Services.ResultAnswer deleteFencing(long caller, Services.Fencing r) {
    me(caller);
    Services.Fencing f = fencings.get(r.getId());
    if (f == null || f.getUserId() != caller) return result(1);
    fencings.remove(f.getId());
    return result(0);
  }

  // ---------- notifications ----------

  private List<Services.Notification> notes(long kid) {
    return notifications.computeIfAbsent(kid, k -> new ArrayList<>());
  }

  synchronized Services.NotificationsAnswer getNotifications(long caller, Services.NotificationsRequest r) {
    me(caller);
    Services.NotificationsAnswer.Builder b = Services.NotificationsAnswer.newBuilder();
    if (kid(caller, r.getKidId()) == null) return b.build();
    List<Services.Notification> list = notes(r.getKidId());
    for (int i = list.size() - 1; i >= 0 && (r.getPerPage() <= 0 || b.getNotificationsCount() < r.getPerPage()); i--) {
      b.addNotifications(list.get(i));
    }
    return b.build();
  }

  synchronized Services.ResultAnswer removeNotifications(long caller, Services.NotificationsRequest r) {
    me(caller);
    if (kid(caller, r.getKidId()) == null) return result(1);
    notifications.remove(r.getKidId());
    return result(0);
  }

  synchronized Services.NotificationsIsViewedResponse setNotificationsIsViewed(long caller,
      Services.NotificationsIsViewedRequest r) {
    me(caller);
    long code = 1;
    if (kid(caller, r.getKidId()) != null) {
      List<Services.Notification> list = notes(r.getKidId());
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).getId() == r.getId()) {
          list.set(i, list.get(i).toBuilder().setIsViewed(true).build());
          code = 0;
        }
      }
    }
    return Services.NotificationsIsViewedResponse.newBuilder().setResultCode(code).build();
  }

  synchronized Services.CountAnswer getNewNotificationsCount(long caller) {
    me(caller);
    long n = 0;
    for (Account k : kids(caller)) for (Services.Notification x : notes(k.id())) if (!x.getIsViewed()) n++;
    return Services.CountAnswer.newBuilder().setCounter(n).build();
  }

  // ---------- chat ----------

  private Chat chat(long a, long b) {
    for (Chat c : chats.values()) if (c.has(a) && c.has(b)) return c;
    Chat c = new Chat(nextId++, a, b);
    chats.put(c.id, c);
    return c;
  }

  /** Newest first, from the message with id cursor (or the newest) down. */
  private Services.Dialog page(Chat c, String cursor, long perPage) {
    int size = perPage > 0 ? (int) Math.min(perPage, 100) : PAGE;
    int from = c.messages.size() - 1;
    if (!cursor.isEmpty()) {
      long at = Long.parseLong(cursor.trim());
      while (from >= 0 && c.messages.get(from).getId() > at) from--;
    }
    Services.Dialog.Builder b = Services.Dialog.newBuilder().setId(c.id);
    int i = from;
    for (; i >= 0 && b.getMessagesCount() < size; i--) b.addMessages(c.messages.get(i));
    return b.setCursor(i >= 0 ? String.valueOf(c.messages.get(i).getId()) : "").build();
  }

  private Chat chatOf(long caller, long dialogId, long other) {
    Chat c = dialogId != 0 ? chats.get(dialogId) : other != 0 && accounts.containsKey(other) ? chat(caller, other) : null;
    if (c == null || !c.has(caller)) throw fail(Status.NOT_FOUND, "no dialog " + dialogId);
    return c;
  }

  synchronized Services.Dialog openPrivateDialog(long caller, Services.OpenPrivateDialogRequest r) {
    me(caller);
    long other = r.getOtherUserId();
    if (other == caller || (other != SUPPORT_ID && kid(caller, other) == null && me(caller).parentId != other)) {
      throw fail(Status.NOT_FOUND, "no user " + other);
    }
    return page(chat(caller, other), "", PAGE);
  }

  synchronized Services.Dialog getDialog(long caller, Services.DialogRequest r) {
    me(caller);
    try {
      return page(chatOf(caller, r.getDialogId(), r.getUserId()), r.getCursor(), r.getPerPage());
    } catch (NumberFormatException e) {
      throw fail(Status.INVALID_ARGUMENT, "bad cursor " + r.getCursor());
    }
  }

  synchronized Services.ResultAnswer setViewedDialog(long caller, Services.DialogRequest r) {
    me(caller);
    Chat c = chatOf(caller, r.getDialogId(), 0);
    if (!c.messages.isEmpty()) c.readUpTo.put(caller, c.messages.get(c.messages.size() - 1).getId());
    return result(0);
  }

  private Services.Message write(Chat c, Account from, String text) {
    Services.User u = Services.User.newBuilder().setUserId(from.id()).setName(from.user.getName())
        .setThumbUrl(from.user.getThumbUrl()).build();
    Services.Message m = Services.Message.newBuilder().setId(nextId++).setUserId(from.id()).setUser(u)
        .setPayload(text).setCreatedAt(now()).build();
    c.messages.add(m);
    c.readUpTo.put(from.id(), m.getId());
    return m;
  }

  synchronized Services.Message writeMessage(long caller, Services.MessageRequest r) {
    Account a = me(caller);
    if (r.getMessage().getPayload().isBlank()) throw fail(Status.INVALID_ARGUMENT, "empty message");
    return write(chatOf(caller, r.getDialogId(), r.getRecipientId()), a, r.getMessage().getPayload());
  }

  synchronized Services.CountAnswer getNewMessagesCount(long caller) {
    me(caller);
    long n = 0;
    for (Chat c : chats.values()) {
      if (!c.has(caller)) continue;
      long read = c.readUpTo.getOrDefault(caller, 0L);
      for (Services.Message m : c.messages) if (m.getUserId() != caller && m.getId() > read) n++;
    }
    return Services.CountAnswer.newBuilder().setCounter(n).build();
  }

  // ---------- tasks ----------

  synchronized Services.TodosAnswer getTodos(long caller, Services.TodoRequest r) {
    me(caller);
    Services.TodosAnswer.Builder b = Services.TodosAnswer.newBuilder();
    if (kid(caller, r.getKidId()) == null) return b.build();
    List<Services.Todo> list = new ArrayList<>(todos.values());
    for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getKidId() == r.getKidId()) b.addTodos(list.get(i));
    return b.build();
  }

  private static Services.TodoAnswer todoResult(long code) {
    return Services.TodoAnswer.newBuilder().setResultCode(code).build();
  }

  synchronized Services.TodoAnswer createTodo(long caller, Services.Todo r) {
    me(caller);
    if (kid(caller, r.getKidId()) == null || r.getMessage().isBlank() || r.getAmount() < 1) return todoResult(1);
    long id = nextId++;
    todos.put(id, Services.Todo.newBuilder().setId(id).setOwnerId(caller).setKidId(r.getKidId())
        .setMessage(r.getMessage().trim()).setAmount(r.getAmount()).setIsNotify(r.getIsNotify())
        .setDeadlineAt(dateText(r.getDeadlineAt())).setCreatedAt(date(now())).build());
    return todoResult(0);
  }

  synchronized Services.TodoAnswer updateTodo(long caller, Services.Todo r) {
    me(caller);
    Services.Todo t = todos.get(r.getId());
    if (t == null || t.getOwnerId() != caller || r.getMessage().isBlank() || r.getAmount() < 1) return todoResult(1);
    String doneAt = r.getIsDone() ? (r.getDoneAt().isEmpty() ? date(now()) : dateText(r.getDoneAt())) : "";
    todos.put(t.getId(), t.toBuilder().setMessage(r.getMessage().trim()).setAmount(r.getAmount())
        .setIsDone(r.getIsDone()).setIsArchive(r.getIsArchive()).setIsNotify(r.getIsNotify())
        .setDoneAt(doneAt).setDeadlineAt(dateText(r.getDeadlineAt())).build());
    return todoResult(0);
  }

  /** Archives the task: it stays in GetTodos with is_archive set. */
  synchronized Services.TodoAnswer deleteTodo(long caller, Services.Todo r) {
    me(caller);
    Services.Todo t = todos.get(r.getId());
    if (t == null || t.getOwnerId() != caller) return todoResult(1);
    todos.put(t.getId(), t.toBuilder().setIsArchive(true).build());
    return todoResult(0);
  }

  // ---------- history ----------

  /** The kid's points inside filter "start-end" (epoch seconds; "" = all), oldest first. */
  synchronized Services.PointsAnswer getPoints(long caller, Services.PointsRequest r) {
    me(caller);
    Services.PointsAnswer.Builder b = Services.PointsAnswer.newBuilder();
    if (kid(caller, r.getKidId()) == null) return b.build();
    long start = Long.MIN_VALUE, end = Long.MAX_VALUE, from = 0;
    try {
      String[] range = r.getFilter().trim().split("-");
      if (range.length == 2 && !range[0].isBlank()) {
        start = Long.parseLong(range[0].trim());
        end = Long.parseLong(range[1].trim());
      }
      if (!r.getCursor().isEmpty()) from = Long.parseLong(r.getCursor().trim());
    } catch (NumberFormatException e) {
      throw fail(Status.INVALID_ARGUMENT, "bad filter or cursor");
    }
    int size = r.getPerPage() > 0 ? (int) r.getPerPage() : 100;
    for (Services.Point p : points.getOrDefault(r.getKidId(), List.of())) {
      if (p.getId() < from || p.getLogAt() < start || p.getLogAt() > end) continue;
      if (b.getPointsCount() == size) return b.setCursor(String.valueOf(p.getId())).build();
      b.addPoints(p);
    }
    return b.setCursor("").build();
  }

  // ---------- commands ----------

  synchronized Services.CommandResponse createCommand(long caller, Services.Command r) {
    me(caller);
    if (kid(caller, r.getKidId()) == null || r.getText().isBlank()) {
      return Services.CommandResponse.newBuilder().setResultCode(1).build();
    }
    String stopOf = Map.of("stop_loud_sound", "start_loud_sound", "stop_realtime_record", "new_realtime_record",
        "stop_listening", "start_listening", "stop_sos", "start_sos").getOrDefault(r.getText(), "");
    for (Services.Command c : new ArrayList<>(commands.values())) {
      if (c.getKidId() == r.getKidId() && c.getInProgress() && c.getText().equals(stopOf)) {
        commands.put(c.getId(), c.toBuilder().setInProgress(false).setIsFinished(true)
            .setIsRejected(r.getIsRejected()).build());
      }
    }
    Services.Command c = Services.Command.newBuilder().setId(nextId++).setKidId(r.getKidId()).setUserId(caller)
        .setText(r.getText()).setNotifyMode(r.getNotifyMode()).setInProgress(!r.getIsFinished())
        .setIsFinished(r.getIsFinished()).setIsRejected(r.getIsRejected()).setDuration(r.getDuration())
        .setCreatedAt(now()).build();
    commands.put(c.getId(), c);
    return Services.CommandResponse.newBuilder().setResultCode(0).setCommand(c).build();
  }

  synchronized Services.CommandsResponse getCommands(long caller, Services.GetCommandRequest r) {
    me(caller);
    Services.CommandsResponse.Builder b = Services.CommandsResponse.newBuilder();
    if (kid(caller, r.getKidId()) == null) return b.build();
    for (Services.Command c : commands.values()) if (c.getKidId() == r.getKidId()) b.addCommands(c);
    return b.build();
  }

  // ---------- subscription and trial ----------

  private Services.SubscriptionResponse subscription(Account a) {
    if (a.subscription != null && a.subscription.getFinishAt() <= now()) a.subscription = null;
    Services.SubscriptionResponse.Builder b = Services.SubscriptionResponse.newBuilder();
    return a.subscription == null ? b.build() : b.setSubscription(a.subscription).build();
  }

  synchronized Services.SubscriptionResponse checkSubscription(long caller) {
    return subscription(me(caller));
  }

  synchronized Services.SubscriptionResponse removeSubscriptionRenewal(long caller) {
    Account a = me(caller);
    if (a.subscription != null) a.subscription = a.subscription.toBuilder().setIsSavedPayment(false).build();
    return subscription(a);
  }

  synchronized Services.SubscriptionResponse deleteSubscription(long caller) {
    me(caller).subscription = null;
    return Services.SubscriptionResponse.getDefaultInstance();
  }

  synchronized Services.PlanResponse getPlans() {
    return Services.PlanResponse.newBuilder().addAllPlans(plans).build();
  }

  /** A link to this stand-in's pay page, which never reports a payment; goods: plans, minute packs. */
  synchronized Services.PayResponse getPayLinkToGood(long caller, Services.PayRequest r) {
    me(caller);
    if (plans.stream().noneMatch(p -> p.getSlugName().equals(r.getSlugname()))
        && !r.getSlugname().matches("pack_(200|unlim)_\\w*")) {
      throw fail(Status.INVALID_ARGUMENT, "no plan " + r.getSlugname());
    }
    return Services.PayResponse.newBuilder()
        .setUrl(baseUrl + "/pay?user=" + caller + "&plan=" + r.getSlugname()).build();
  }

  synchronized Services.TrialFinishTimeResponse getTrialFinishTime(long caller) {
    Account a = accounts.get(caller);
    if (a == null) return Services.TrialFinishTimeResponse.newBuilder().setResultCode(0).build();
    long finish = a.createdAt + TRIAL_SECONDS;
    return Services.TrialFinishTimeResponse.newBuilder().setResultCode(now() < finish ? 1 : 2)
        .setFinishAt(finish).build();
  }

  // ---------- photo upload (HTTP) ----------

  /** Stores the photo of the caller or its child and sets the user's thumb_url; null if not allowed. */
  synchronized String upload(long caller, long userId, byte[] data) throws IOException {
    Account a = accounts.containsKey(caller) ? mine(caller, userId) : null;
    if (a == null) return null;
    String name = "u" + a.id() + "_" + (nextId++) + ".jpg";
    Files.write(files.resolve(name), data);
    a.user.setThumbUrl(baseUrl + "/files/" + name);
    return a.user.getThumbUrl();
  }

  // ---------- console: the child's device ----------

  static final String HELP = String.join("\n",
      "bind <code> <childName>             a child's device binds with the parent's code",
      "point <childId> <lat> <lon> [name]  the child reports its location",
      "say <childId> <text>                the child writes to its parent",
      "alert <childId> <text>              a notification about the child",
      "done <todoId>                       the child finishes a task",
      "record <commandId>                  the child answers a command with a recording",
      "users                               lists the users");

  synchronized String console(String line) {
    String[] w = line.trim().split("\\s+", 2);
    String rest = w.length > 1 ? w[1].trim() : "";
    try {
      switch (w[0]) {
        case "": return "";
        case "help": return HELP;
        case "bind": return bind(rest.split("\\s+", 2));
        case "point": return point(rest.split("\\s+", 4));
        case "say": return say(rest.split("\\s+", 2));
        case "alert": return alert(rest.split("\\s+", 2));
        case "done": return done(Long.parseLong(rest));
        case "record": return record(Long.parseLong(rest));
        case "users": return users();
        default: return "unknown command, try help";
      }
    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
      return "bad arguments, try help";
    } catch (IOException e) {
      return "failed: " + e.getMessage();
    }
  }

  private Account child(String id) {
    Account a = accounts.get(Long.parseLong(id));
    if (a == null || a.parentId == 0) throw new NumberFormatException();
    return a;
  }

  private String bind(String[] a) {
    Long parent = bindCodes.remove(a[0]);
    if (parent == null || !accounts.containsKey(parent)) return "no such bind code";
    Account p = accounts.get(parent);
    Account k = new Account(nextUserId++);
    k.parentId = parent;
    k.verified = true;
    k.user.setName(a[1]).setTimeZone(p.user.getTimeZone()).setTimeZoneOffset(p.user.getTimeZoneOffset())
        .setFrequencyInMin(10).setBatteryPercent(100).setIsSoundOn(true).setGpsEnabled(true);
    accounts.put(k.id(), k);
    return "child " + k.id() + " bound to user " + parent;
  }

  private String point(String[] a) {
    Account k = child(a[0]);
    double lat = Double.parseDouble(a[1]), lon = Double.parseDouble(a[2]);
    long t = now();
    Services.Point p = Services.Point.newBuilder().setId(nextId++).setLat(String.valueOf(lat))
        .setLon(String.valueOf(lon)).setDisplayName(a.length > 3 ? a[3] : "").setCreatedAt(t).setLogAt(t).build();
    points.computeIfAbsent(k.id(), x -> new ArrayList<>()).add(p);
    k.user.setLastPoint(p);
    for (Services.Command c : new ArrayList<>(commands.values())) {
      if (c.getKidId() == k.id() && c.getInProgress() && c.getText().equals("request_update_location")) {
        commands.put(c.getId(), c.toBuilder().setInProgress(false).setIsFinished(true).build());
      }
    }
    return "point " + p.getId() + " for child " + k.id();
  }

  private String say(String[] a) {
    Account k = child(a[0]);
    Services.Message m = write(chat(k.parentId, k.id()), k, a[1]);
    return "message " + m.getId() + " to user " + k.parentId;
  }

  private String alert(String[] a) {
    Account k = child(a[0]);
    Services.Notification n = Services.Notification.newBuilder().setId(nextId++).setText(a[1])
        .setCreatedAt(now()).build();
    notes(k.id()).add(n);
    return "notification " + n.getId() + " for child " + k.id();
  }

  private String done(long id) {
    Services.Todo t = todos.get(id);
    if (t == null) return "no such task";
    todos.put(id, t.toBuilder().setIsDone(true).setDoneAt(date(now())).build());
    return "task " + id + " done";
  }

  private String record(long id) throws IOException {
    Services.Command c = commands.get(id);
    if (c == null) return "no such command";
    String name = "rec_" + id + ".wav";
    int seconds = (int) Math.min(c.getDuration() > 0 ? c.getDuration() : 3, 5);
    Files.write(files.resolve(name), wav(seconds));
    commands.put(id, c.toBuilder().setFileUrl(baseUrl + "/files/" + name).setDuration(seconds)
        .setInProgress(false).setIsFinished(true).build());
    return "recording " + baseUrl + "/files/" + name;
  }

  /** A short mono 8 kHz 16-bit WAV: a quiet 440 Hz tone (at most 5 s, whatever was asked). */
  static byte[] wav(int seconds) {
    int rate = 8000, n = rate * seconds;
    ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
        .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
        .put("data".getBytes()).putInt(n * 2);
    for (int i = 0; i < n; i++) b.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * i / rate)));
    return b.array();
  }

  private String users() {
    StringBuilder s = new StringBuilder();
    for (Account a : accounts.values()) {
      String role = a.id() == SUPPORT_ID ? "support" : a.parentId != 0 ? "child of " + a.parentId : "parent";
      s.append(a.id()).append(' ').append(role).append(' ').append(a.user.getCountryCode())
          .append(a.user.getPhone()).append(" \"").append(a.user.getName()).append("\"\n");
    }
    return s.toString().trim();
  }
}
