/*
 * Runs one of several unrelated actions, chosen by caseId, with inputs held in receiver, arg1 and
 * arg2 whose types depend on the case. Some cases drive scrolling: resuming queued requests whose
 * bounds are visible and recomputing the animation target, or translating bounds by the node's
 * offset. Others stream a content URI to PlatformBridge in chunks, or start background threads
 * that send or import shared files after posting a status. The rest launch coroutines on state
 * checks, swap composer fields around a call, assemble an entry list, or decrement a tagged atomic
 * counter.
 */
package app.gesture;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.collection.MutableIntObjectMap;
import app.bridge.ImportPreparationPlan;
import app.bridge.NativePeer;
import app.bridge.PlatformBridge;
import app.callback.CallbackRunnable;
import app.callback.CallbackTask;
import app.callback.ValueHolder;

import com.solronex.copynsync.ShareReceiveActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchTask implements Function0 {
    public final int caseId;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;

    /**
     * caseId selects the branch in invoke, and the three objects must have the types that branch
     * casts them to, or invoke throws ClassCastException.
     */
    public DispatchTask(Object receiver, Object arg1, Object arg2, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Fixes the case to 7, with the composer as receiver and the changes and scope as the two
     * arguments.
     */
    public DispatchTask(n0.o composer, o0.a_2 changes, n0.A0_2 scope, n0.S_2 state) {
        this.caseId = 7;
        this.receiver = composer;
        this.arg1 = changes;
        this.arg2 = scope;
    }

    /**
     * Each case sets result, which is Unit for most cases, the translated bounds or null for case
     * 4, Boolean.TRUE for case 5 and an A0.a_2 list wrapper for case 8.
     */
    @Override
    public final Object invoke() {
        Object result;

        switch (this.caseId) {
            case 0: {
                ScrollingNode node = (ScrollingNode) this.receiver;
                ScrollAnimation animation = (ScrollAnimation) this.arg1;
                ScrollSpec spec = (ScrollSpec) this.arg2;
                v3.i_2 queue = node.animationQueue;
                // Resume every queued request whose bounds are already visible, newest first.
                while (true) {
                    // The vector is read again on every pass because each resumed request is taken
                    // off its end.
                    p0.e_2 requests = (p0.e_2) queue.y;
                    int size = requests.X;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    // The newest request sits at index size - 1.
                    H0.c_2 bounds = (H0.c_2) ((PendingRequest) requests.x[size - 1]).boundsProvider.invoke();
                    // A request with null bounds counts as visible and is resumed; the loop stops
                    // at the first request whose bounds still need scrolling.
                    if (bounds != null && !ScrollingNode.isWithinTolerance(node, bounds, 0L, 0L, 3)) {
                        break;
                    }
                    p0.e_2 current = (p0.e_2) queue.y;
                    ((PendingRequest) current.j(current.X - 1)).continuation.resumeWith(Unit.INSTANCE);
                }
                // Once the bounds from offsetProvider fit within tolerance, animationRunning is
                // cleared so calculateDelta no longer falls back to them.
                if (node.animationRunning) {
                    H0.c_2 bounds = (H0.c_2) node.offsetProvider.invoke();
                    if (bounds != null && ScrollingNode.isWithinTolerance(node, bounds, 0L, 0L, 3)) {
                        node.animationRunning = false;
                    }
                }
                // The distance to the newest remaining target, at zero offset, becomes the
                // animation's value so later frames chase the updated target.
                animation.value = ScrollingNode.calculateDelta(node, spec, 0L);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                // Copies a content URI into chunk messages for PlatformBridge, tagged with
                // streamId, and ends with a done, error or no message.
                Context context = (Context) this.receiver;
                String uriString = (String) this.arg1;
                String streamId = (String) this.arg2;
                ConcurrentHashMap streamRequests = PlatformBridge.streamThreads;
                ConcurrentHashMap openStreams = PlatformBridge.streamsById;
                try {
                    // A null stream is turned into an exception so the outer catch reports it as
                    // an error message.
                    InputStream source = context.getContentResolver().openInputStream(Uri.parse(uriString));
                    if (source == null) {
                        throw new IllegalStateException("Unable to open shared source stream.");
                    }
                    // The stream is registered under streamId while it is read; the finally block
                    // removes and closes whatever is still registered.
                    openStreams.put(streamId, source);
                    boolean interrupted = false;
                    try {
                        // Chunks are at most 16384 bytes, and each is copied to its exact length
                        // because the buffer is reused, so a read of 1000 bytes sends a 1000-byte
                        // array.
                        byte[] buffer = new byte[16384];
                        while (true) {
                            // Interruption is checked before every read, and it ends the loop
                            // without sending the done message.
                            if (Thread.currentThread().isInterrupted()) {
                                interrupted = true;
                                break;
                            }
                            int read = source.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            // A zero-byte read sends nothing and reads again.
                            if (read == 0) {
                                continue;
                            }
                            byte[] chunk = Arrays.copyOf(buffer, read);
                            PlatformBridge.deliverSharedStreamChunk(MapsKt.mapOf(new Pair("requestId", streamId),
                                    new Pair("chunk", chunk)));
                        }
                    } catch (Throwable e) {
                        // Closes the stream while keeping the original failure.
                        CloseableKt.closeFinally(source, e);
                        throw e;
                    }
                    source.close();
                    // Done is sent only when every byte was read without interruption.
                    if (!interrupted) {
                        PlatformBridge.deliverSharedStreamChunk(MapsKt.mapOf(new Pair("requestId", streamId),
                                new Pair("done", Boolean.TRUE)));
                    }
                } catch (Throwable e) {
                    // Failures on an interrupted thread are dropped silently; otherwise the error
                    // is logged and sent, with a fallback text when the exception carries no
                    // message.
                    if (!Thread.currentThread().isInterrupted()) {
                        Log.e("CopyNSyncChannels", "Shared URI stream failed for " + streamId, e);
                        Pair idEntry = new Pair("requestId", streamId);
                        String message = e.getMessage();
                        String error = message == null ? "Unable to stream shared file." : message;
                        PlatformBridge.deliverSharedStreamChunk(MapsKt.mapOf(idEntry, new Pair("error", error)));
                    }
                } finally {
                    // The request entry is removed on every path, and a stream still in the map is
                    // closed with any close error ignored.
                    streamRequests.remove(streamId);
                    InputStream stream = (InputStream) openStreams.remove(streamId);
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                }
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                List files = (List) this.receiver;
                NativePeer peer = (NativePeer) this.arg1;
                String target = (String) this.arg2;
                // The send runs on a new thread, so invoke returns at once.
                new Thread(new CallbackRunnable(files, peer, target, 11)).start();
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                ShareReceiveActivity activity = (ShareReceiveActivity) this.receiver;
                ArrayList files = (ArrayList) this.arg1;
                NativePeer peer = (NativePeer) this.arg2;
                // The import plan is built and preloading started before the status text is chosen
                // from that plan.
                ImportPreparationPlan plan = activity.buildImportPlan(files);
                activity.startPreload(files, plan);
                int importCount = plan.importItemCount;
                // With no items to import the title is "Sending offer", and the detail and
                // progress stay null.
                String title = importCount <= 0 ? "Sending offer"
                        : plan.isLargeImport ? "Importing large share" : "Importing share";
                String message = importCount <= 0 ? "Preparing your share..."
                        : plan.isLargeImport ? "Copying this shared file into Copynsync before sending."
                        : "Preparing the shared file so the sending app cannot revoke access.";
                // Detail reads "x of y" when the total size is known and positive, otherwise the
                // bytes imported so far, otherwise a waiting note when nothing has arrived.
                String detail = importCount <= 0 ? null
                        : !plan.hasUnknownImportSize && plan.totalImportBytes > 0L
                        ? ShareReceiveActivity.formatSize(activity.preloadedBytes) + " of "
                                + ShareReceiveActivity.formatSize(plan.totalImportBytes)
                        : activity.preloadedBytes > 0L
                        ? ShareReceiveActivity.formatSize(activity.preloadedBytes) + " imported"
                        : "Waiting for the source app to provide the file...";
                Float progress = null;
                if (plan.importItemCount > 0 && !plan.hasUnknownImportSize && plan.totalImportBytes > 0L) {
                    // Progress is the preloaded share of the total, clamped to 0..1, so 3 MB of 4
                    // MB gives 0.75; it stays null when the size is unknown or zero.
                    progress = (float) RangesKt.coerceIn((double) activity.preloadedBytes / plan.totalImportBytes, 0.0, 1.0);
                }
                activity.showProgress = true;
                activity.updateStatus(true, message, title, detail, progress);
                // The import itself continues on a background thread after the status is posted.
                new Thread(new CallbackTask(activity, files, plan, peer, 5)).start();
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                e0.e_2 responder = (e0.e_2) this.receiver;
                // Null bounds from r0 leave the result null.
                H0.c_2 bounds = e0.e_2.r0(responder, (Y0.h0_2) this.arg1, (F0.b_2) this.arg2);
                Object translated = null;
                if (bounds != null) {
                    ScrollingNode node = responder.m0;
                    // A node whose stored size is still zero has not been placed yet, and the
                    // message passed on here says so.
                    if (t1.k_2.a(node.currentOffset, 0L)) {
                        b0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The xor flips the sign of both packed float components.
                    translated = bounds.e(node.calculateOffsetPacked(bounds, node.currentOffset, 0L)
                            ^ 0x8000000080000000L);
                }
                result = translated;
                break;
            }
            case 5: {
                k0.L0_2 state = (k0.L0_2) this.receiver;
                CoroutineScope scope = (CoroutineScope) this.arg1;
                k0.L0_2 target = (k0.L0_2) this.arg2;
                // The coroutine is launched only when the state's check on Expanded returns true,
                // but the case returns TRUE either way.
                if ((Boolean) state.d.Y.invoke(k0.M0_2.Expanded)) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new k0.Z_2(target, null));
                }
                result = Boolean.TRUE;
                break;
            }
            case 6: {
                k0.e1_2 state = (k0.e1_2) this.receiver;
                CoroutineScope scope = (CoroutineScope) this.arg1;
                n0.T_2 flag = (n0.T_2) this.arg2;
                // When b() holds, a coroutine is launched on the state and the flag is set to
                // false.
                if (state.b()) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new l0.x_2(state, null));
                    flag.setValue(Boolean.FALSE);
                }
                result = Unit.INSTANCE;
                break;
            }
            case 7: {
                n0.o composer = (n0.o) this.receiver;
                o0.a_2 changes = (o0.a_2) this.arg1;
                n0.A0_2 scope = (n0.A0_2) this.arg2;
                // tracker.b, composer.F_3, n and u are saved and replaced, with n and u cleared.
                o0.b_2 tracker = composer.L;
                o0.a_2 previousChanges = tracker.b;
                // The nested finally blocks restore each saved field in reverse order even when
                // the inner code throws.
                try {
                    tracker.b = changes;
                    n0.A0_2 previousScope = composer.F_3;
                    int[] previousN = composer.n;
                    MutableIntObjectMap previousU = composer.u;
                    composer.n = null;
                    composer.u = null;
                    try {
                        composer.F_3 = scope;
                        boolean previousFlag = tracker.e;
                        try {
                            tracker.e = false;
                            throw null;
                        } finally {
                            tracker.e = previousFlag;
                        }
                    } finally {
                        composer.F_3 = previousScope;
                        composer.n = previousN;
                        composer.u = previousU;
                    }
                } finally {
                    tracker.b = previousChanges;
                }
            }
            case 8: {
                n0.a_2 anchor = (n0.a_2) this.receiver;
                n0.E0_2 reader = (n0.E0_2) this.arg1;
                o0.I_2 stack = (o0.I_2) this.arg2;
                // A null anchor skips moving the reader.
                if (anchor != null) {
                    reader.a(reader.c(anchor) - reader.t);
                }
                // Entries are read from the reader's current position t, and the b value of the
                // last entry, if any, is the key for looking up the stack's tail.
                List entries = D2.a_2.a(reader, null, reader.t, null);
                A0.c_2 lastEntry = (A0.c_2) CollectionsKt.lastOrNull(entries);
                Integer key;
                if (lastEntry != null) {
                    key = lastEntry.b;
                } else {
                    key = null;
                }
                List tail = stack.j(key);
                // When a key exists and the tail is not empty, the tail's first entry is replaced
                // by a new A0.c_2 built from its a value, null and the key, and the rest is kept
                // in order.
                if (key != null && !tail.isEmpty()) {
                    A0.c_2 firstEntry = (A0.c_2) CollectionsKt.first(tail);
                    List rest = CollectionsKt.drop(tail, 1);
                    int firstValue = firstEntry.a;
                    tail = CollectionsKt.plus(CollectionsKt.listOf(new A0.c_2(firstValue, null, key)), rest);
                }
                // The result lists the reader's entries first, followed by the adjusted tail.
                result = new A0.a_2(CollectionsKt.plus(entries, tail));
                break;
            }
            default: {
                v0.b_2 owner = (v0.b_2) this.receiver;
                ValueHolder holder = (ValueHolder) this.arg1;
                IntRef tagRef = (IntRef) this.arg2;
                // owner.a() runs before the counter is touched.
                owner.a();
                AtomicInteger counter = (v0.a_2) holder.value;
                int tag = tagRef.element;
                int current;
                // Decrements the counter only while its tag bits still match.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == tag ? current - 1 : current));
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
