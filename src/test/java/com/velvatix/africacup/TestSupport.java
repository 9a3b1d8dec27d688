/*
 * Lets Robolectric tests drive the app's network screens and touch handling. Backend starts a
 * local HTTP server, repoints Constant's three addresses at it, answers each page with the body a
 * test set, and records every request. waitUntil and idleFor turn the main looper while real time
 * passes, so answers from network threads can arrive. tap sends a down and an up to a list row,
 * and texts collects what a view shows.
 */
package com.velvatix.africacup;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velvatix.africacup.other.Constant;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Helpers of the tests: a local backend with the test's own answers, the main looper, taps, texts. */
public final class TestSupport {

    /** An HTTP server on 127.0.0.1 that Constant's addresses point at while it runs. */
    public static final class Backend implements AutoCloseable {
        private final HttpServer server;
        /**
         * Synchronized because tests change answers while the server thread reads them.
         */
        private final Map<String, String> answers = Collections.synchronizedMap(new HashMap<>());
        /**
         * Copy-on-write because the server thread appends while the test thread reads and counts.
         */
        public final List<String> requests = new CopyOnWriteArrayList<>();

        public Backend() throws IOException {
            // Port 0 lets the system pick a free port, which is read back below to build the base
            // address.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String form = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
                String answer = answers.get(exchange.getRequestURI().getPath());
                // A missing or null answer gives status 500 with the body error, which is how
                // tests make a request fail.
                byte[] body = (answer == null ? "error" : answer).getBytes(UTF_8);
                exchange.sendResponseHeaders(answer == null ? 500 : 200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
                // A request is recorded only after its answer is sent. A request count therefore
                // means those answers are already out, though the app may not have handled them
                // yet, so tests idle after waiting on it.
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + URLDecoder.decode(form, UTF_8));
            });
            server.start();
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/~appuser/caf/";
            // These are static, so a Backend must be made before the screen sends its requests,
            // and the newest Backend wins.
            Constant.Matches = base + "TodayMatches.php";
            Constant.rankList = base + "rankList.php";
            Constant.groubs = base + "TeamWithName.php";
        }

        /** Answers page (TodayMatches.php, rankList.php, TeamWithName.php) with body; unset pages answer 500. */
        public Backend answer(String page, String body) {
            answers.put("/~appuser/caf/" + page, body);
            return this;
        }

        @Override
        public void close() {
            server.stop(0);
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idleFor(20);
        }
    }

    /** Runs the main looper for about the given time, letting answers from other threads arrive. */
    public static void idleFor(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() <= end; ) {
            // Advancing the clock lets the delayed messages of other loopers fall due too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The real sleep gives the server and network threads time to post their answers
                // to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever fell due in the last slice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at position as a finger would: down then up at its centre. */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling runs the layout the scroll asked for, so the row's view exists and has its
        // bounds.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 10 ms after the down, well inside a tap, so gesture detection sees a single
        // tap rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The texts of the TextViews under view, in layout order, empty ones left out. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private TestSupport() {
    }
}
