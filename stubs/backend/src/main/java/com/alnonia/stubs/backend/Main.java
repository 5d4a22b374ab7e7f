// The stand-in for the app's backend (not the real server): the gRPC service over the in-memory
// Backend, the HTTP upload beside it, and a console that stands in for the child's device.
package com.alnonia.stubs.backend;

import api.v1.ApiServiceGrpc;
import api.v1.Services;
import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.InsecureServerCredentials;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public final class Main {
  static final Metadata.Key<String> AUTHORIZATION = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);
  static final Context.Key<Long> CALLER = Context.key("caller");
  static final Context.Key<String> TOKEN = Context.key("token");

  public static void main(String[] args) throws Exception {
    Server server = new Server(setting("port", "ALNONIA_PORT", 50051), setting("httpPort", "ALNONIA_HTTP_PORT", 8080));
    server.start();
    Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    System.out.println("Stand-in backend: gRPC 127.0.0.1:" + server.port() + ", HTTP " + server.backend.baseUrl
        + ". Type help for the console commands.");
    Thread console = new Thread(() -> {
      try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
        for (String line; (line = in.readLine()) != null; ) {
          String answer = server.console(line);
          if (!answer.isEmpty()) System.out.println(answer);
        }
      } catch (IOException e) {
        System.out.println("console closed: " + e.getMessage());
      }
    }, "console");
    console.setDaemon(true);
    console.start();
    server.grpc.awaitTermination();
  }

  static int setting(String property, String env, int fallback) {
    String v = System.getProperty(property, System.getenv(env));
    return v == null || v.isBlank() ? fallback : Integer.parseInt(v.trim());
  }

  static String bearer(String header) {
    if (header == null) return null;
    return header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : header.trim();
  }

  /** The gRPC server (plaintext, 127.0.0.1) and the HTTP server over one Backend. */
  public static final class Server {
    final Backend backend;
    final io.grpc.Server grpc;
    final Http http;

    public Server(int port, int httpPort) throws IOException {
      backend = new Backend(Files.createTempDirectory("alnonia-files"));
      http = new Http(backend, httpPort);
      grpc = OkHttpServerBuilder.forPort(new InetSocketAddress("127.0.0.1", port), InsecureServerCredentials.create())
          .addService(ServerInterceptors.intercept(new Service(backend), new Auth(backend))).build();
    }

    public Server start() throws IOException {
      http.start();
      backend.baseUrl = "http://127.0.0.1:" + http.port();
      grpc.start();
      return this;
    }

    public void stop() {
      grpc.shutdownNow();
      http.stop();
      try {
        grpc.awaitTermination(5, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }

    public int port() { return grpc.getPort(); }

    public int httpPort() { return http.port(); }

    /** One console line (the child's device); answers the text to show. */
    public String console(String line) { return backend.console(line); }
  }

  /** Puts the user of the `authorization: Bearer <token>` header (if any) into the call's Context. */
  static final class Auth implements ServerInterceptor {
    private final Backend backend;

    Auth(Backend backend) { this.backend = backend; }

    @Override
    public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers,
        ServerCallHandler<Q, R> next) {
      String token = bearer(headers.get(AUTHORIZATION));
      long user = backend.userByToken(token);
      System.out.println("rpc " + call.getMethodDescriptor().getBareMethodName() + " (user " + user + ")");
      Context context = Context.current().withValue(CALLER, user).withValue(TOKEN, token == null ? "" : token);
      return Contexts.interceptCall(context, call, headers, next);
    }
  }

  static final class Service extends ApiServiceGrpc.ApiServiceImplBase {
    private final Backend b;

    Service(Backend backend) { b = backend; }

    private static long caller() {
      Long id = CALLER.get();
      return id == null ? 0 : id;
    }

    private static long user() {
      long id = caller();
      if (id == 0) throw Backend.fail(Status.UNAUTHENTICATED, "no valid token");
      return id;
    }

    private static <R> void answer(StreamObserver<R> o, Supplier<R> call) {
      R r;
      try {
        r = call.get();
      } catch (StatusRuntimeException e) {
        o.onError(e);
        return;
      } catch (RuntimeException e) {
        e.printStackTrace();
        o.onError(Status.INTERNAL.withDescription(String.valueOf(e)).asRuntimeException());
        return;
      }
      o.onNext(r);
      o.onCompleted();
    }

    @Override public void signup(Services.SignupRequest r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.signup(r));
    }

    @Override public void verify(Services.VerifyRequest r, StreamObserver<Services.TokenAnswer> o) {
      answer(o, () -> b.verify(r));
    }

    @Override public void sendCode(Services.SendCodeRequest r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.sendCode(r));
    }

    @Override public void login(Services.LoginRequest r, StreamObserver<Services.TokenAnswer> o) {
      answer(o, () -> b.login(r));
    }

    @Override public void generateRecoveryToken(Services.RecoveryRequest r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.generateRecoveryToken(r));
    }

    @Override public void requestRecoveryByEmail(Services.EmailRecoveryRequest r,
        StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.requestRecoveryByEmail(r));
    }

    @Override public void loginWithRecoveryToken(Services.RecoveryToken r, StreamObserver<Services.TokenAnswer> o) {
      answer(o, () -> b.loginWithRecoveryToken(r));
    }

    @Override public void setPassword(Services.SetPasswordRequest r, StreamObserver<Services.TokenAnswer> o) {
      answer(o, () -> b.setPassword(r));
    }

    @Override public void getPage(Services.PageRequest r, StreamObserver<Services.Page> o) {
      answer(o, () -> b.getPage(r));
    }

    @Override public void logout(Services.LogoutRequest r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> { user(); return b.logout(TOKEN.get()); });
    }

    @Override public void deleteUser(Services.DeleteUserRequest r, StreamObserver<Services.DeleteUserResponse> o) {
      answer(o, () -> b.deleteUser(user(), r));
    }

    @Override public void getUser(Services.UserRequest r, StreamObserver<Services.User> o) {
      answer(o, () -> b.getUser(user()));
    }

    @Override public void getRecipients(Services.RecipientRequest r, StreamObserver<Services.RecipientsAnswer> o) {
      answer(o, () -> b.getRecipients(user()));
    }

    @Override public void updateUser(Services.User r, StreamObserver<Services.User> o) {
      answer(o, () -> b.updateUser(user(), r));
    }

    @Override public void generateBindCode(Services.BindCodeRequest r, StreamObserver<Services.BindCodeAnswer> o) {
      answer(o, () -> b.generateBindCode(user()));
    }

    @Override public void unbindKid(Services.UnbindRequest r, StreamObserver<Services.UnbindAnswer> o) {
      answer(o, () -> b.unbindKid(user(), r));
    }

    @Override public void updateStatus(Services.StatusRequest r, StreamObserver<Services.StatusResponse> o) {
      answer(o, () -> b.updateStatus(user(), r));
    }

    @Override public void getLocations(Services.LocationRequest r, StreamObserver<Services.LocationsAnswer> o) {
      answer(o, () -> b.getLocations(user()));
    }

    @Override public void createLocation(Services.Location r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.createLocation(user(), r));
    }

    @Override public void updateLocation(Services.Location r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.updateLocation(user(), r));
    }

    @Override public void deleteLocation(Services.Location r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.deleteLocation(user(), r));
    }

    @Override public void getToponims(Services.ToponimRequest r, StreamObserver<Services.ToponimsAnswer> o) {
      answer(o, () -> b.getToponims(caller(), r));
    }

    @Override public void saveToponim(Services.Toponim r, StreamObserver<Services.ToponimAnswer> o) {
      answer(o, () -> b.saveToponim(user(), r));
    }

    @Override public void getFencings(Services.FencingRequest r, StreamObserver<Services.FencingsAnswer> o) {
      answer(o, () -> b.getFencings(user()));
    }

    @Override public void createFencing(Services.Fencing r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.createFencing(user(), r));
    }

    @Override public void updateFencing(Services.Fencing r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.updateFencing(user(), r));
    }

    @Override public void deleteFencing(Services.Fencing r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.deleteFencing(user(), r));
    }

    @Override public void getNotifications(Services.NotificationsRequest r,
        StreamObserver<Services.NotificationsAnswer> o) {
      answer(o, () -> b.getNotifications(user(), r));
    }

    @Override public void removeNotifications(Services.NotificationsRequest r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.removeNotifications(user(), r));
    }

    @Override public void setNotificationsIsViewed(Services.NotificationsIsViewedRequest r,
        StreamObserver<Services.NotificationsIsViewedResponse> o) {
      answer(o, () -> b.setNotificationsIsViewed(user(), r));
    }

    @Override public void getNewNotificationsCount(Services.NotificationsCountRequest r,
        StreamObserver<Services.CountAnswer> o) {
      answer(o, () -> b.getNewNotificationsCount(user()));
    }

    @Override public void openPrivateDialog(Services.OpenPrivateDialogRequest r, StreamObserver<Services.Dialog> o) {
      answer(o, () -> b.openPrivateDialog(user(), r));
    }

    @Override public void getDialog(Services.DialogRequest r, StreamObserver<Services.Dialog> o) {
      answer(o, () -> b.getDialog(user(), r));
    }

    @Override public void setViewedDialog(Services.DialogRequest r, StreamObserver<Services.ResultAnswer> o) {
      answer(o, () -> b.setViewedDialog(user(), r));
    }

    @Override public void writeMessage(Services.MessageRequest r, StreamObserver<Services.Message> o) {
      answer(o, () -> b.writeMessage(user(), r));
    }

    @Override public void getNewMessagesCount(Services.MessagesCountRequest r, StreamObserver<Services.CountAnswer> o) {
      answer(o, () -> b.getNewMessagesCount(user()));
    }

    @Override public void getTodos(Services.TodoRequest r, StreamObserver<Services.TodosAnswer> o) {
      answer(o, () -> b.getTodos(user(), r));
    }

    @Override public void createTodo(Services.Todo r, StreamObserver<Services.TodoAnswer> o) {
      answer(o, () -> b.createTodo(user(), r));
    }

    @Override public void updateTodo(Services.Todo r, StreamObserver<Services.TodoAnswer> o) {
      answer(o, () -> b.updateTodo(user(), r));
    }

    @Override public void deleteTodo(Services.Todo r, StreamObserver<Services.TodoAnswer> o) {
      answer(o, () -> b.deleteTodo(user(), r));
    }

    @Override public void getPoints(Services.PointsRequest r, StreamObserver<Services.PointsAnswer> o) {
      answer(o, () -> b.getPoints(user(), r));
    }

    @Override public void createCommand(Services.Command r, StreamObserver<Services.CommandResponse> o) {
      answer(o, () -> b.createCommand(user(), r));
    }

    @Override public void getCommands(Services.GetCommandRequest r, StreamObserver<Services.CommandsResponse> o) {
      answer(o, () -> b.getCommands(user(), r));
    }

    @Override public void checkSubscription(Services.SubscriptionRequest r,
        StreamObserver<Services.SubscriptionResponse> o) {
      answer(o, () -> b.checkSubscription(user()));
    }

    @Override public void removeSubscriptionRenewal(Services.SubscriptionRequest r,
        StreamObserver<Services.SubscriptionResponse> o) {
      answer(o, () -> b.removeSubscriptionRenewal(user()));
    }

    @Override public void deleteSubscription(Services.DeleteSubscriptionRequest r,
        StreamObserver<Services.SubscriptionResponse> o) {
      answer(o, () -> b.deleteSubscription(user()));
    }

    @Override public void getPlans(Services.PlanRequest r, StreamObserver<Services.PlanResponse> o) {
      answer(o, b::getPlans);
    }

    @Override public void getPayLinkToGood(Services.PayRequest r, StreamObserver<Services.PayResponse> o) {
      answer(o, () -> b.getPayLinkToGood(user(), r));
    }

    @Override public void getTrialFinishTime(Services.TrialRequest r,
        StreamObserver<Services.TrialFinishTimeResponse> o) {
      answer(o, () -> b.getTrialFinishTime(caller()));
    }
  }
}
