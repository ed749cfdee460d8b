/*
 * Exercises Java helpers of the UI layer through their public methods. These cover scroll and
 * focus handling, traversal-order sorting, paint setup, shadow layer elements, small key, lock and
 * cache utilities, and ActionContinuation operations chosen by an integer code. Most tests build
 * the objects directly and inspect their fields, while Robolectric supplies Android classes such
 * as Paint, KeyEvent and the application context. NOW runs coroutine work on the unconfined
 * dispatcher. argb places a 32-bit colour in the high half of a long, the packed colour form these
 * classes take.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.BlendMode;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.autofill.AutofillManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The Java library-internal files through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryInternalsTest {
    /**
     * With unconfined dispatch, launched work runs at once on the caller's thread up to its first
     * suspension, before the launching call returns.
     */
    private static final kotlinx.coroutines.CoroutineScope NOW = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    private static long argb(long argb) {
        // Example: 0xFF112233 becomes 0xFF112233 followed by 32 zero bits.
        return argb << 32;
    }

    @Test
    public void scrollableNodeForwardsPointerAndFocusAndExpandsTouchBounds() {
        ScrollableNode node = new ScrollableNode(new ScrollState());
        node.attach(new LayoutNode(new LayoutCoordinates(2f, null)));
        // Attaching registers the drag handler among the node's delegates.
        assertTrue(node.delegates.contains(node.dragHandler));
        node.onPointerEvent(new PointerEvent(0, 100, true), PointerEventPass.Main, 0L);
        node.onPointerEvent(new PointerEvent(0, 60, true), PointerEventPass.Initial, 0L);
        // The pointer moves from 100 to 60, leaving the scroll state at 40.
        node.onPointerEvent(new PointerEvent(0, 60, true), PointerEventPass.Main, 0L);
        assertEquals(40f, node.state.value, 0f);
        node.onDensityChange();
        // After the density change, the next pointer position does not scroll, so the state stays
        // at 40.
        node.onPointerEvent(new PointerEvent(0, 0, true), PointerEventPass.Main, 0L);
        assertEquals(40f, node.state.value, 0f);
        node.onFocusEvent(new FocusState(true));
        assertTrue(node.focused);
        // Packs four 16-bit fields into one long, 20, 80, 20 and 80 from the highest field to the
        // lowest.
        assertEquals((20L << 48) | (80L << 32) | (20L << 16) | 80L, node.touchBoundsExpansion());
    }

    private static BoxNode box(int key, BoxLayout layout, float l, float t, float r, float b) {
        return new BoxNode(key, layout, new Rect(l, t, r, b));
    }

    /**
     * Builds a 100 by 100 root holding 1 at the top left, 2 on the same row to its right, 3 below
     * them, and group 4, marked as a traversal group, holding 5 on the right and 6 on the left.
     * Children are added out of order, so the result reflects the sorter rather than insertion
     * order.
     */
    private static List<Integer> sorted(LayoutDirection direction, boolean prioritiseFirst) {
        BoxLayout layout = new BoxLayout(direction, 0);
        BoxNode root = box(0, layout, 0, 0, 100, 100);
        BoxNode a = box(1, layout, 0, 0, 10, 10);
        BoxNode c = box(3, layout, 0, 20, 10, 30);
        BoxNode group = box(4, layout, 0, 40, 50, 60);
        group.state.attributes.put(Attributes.IS_TRAVERSAL_GROUP, true);
        group.children.addAll(Arrays.asList(box(5, layout, 30, 40, 40, 50), box(6, layout, 0, 40, 10, 50)));
        root.children.addAll(Arrays.asList(group, c, box(2, layout, 20, 2, 30, 8), a));
        if (prioritiseFirst) {
            a.state.attributes.put(Attributes.PRIORITY, 1f);
        }
        // The first predicate admits every box. The second marks leaves, so group 4 itself never
        // appears, only its children.
        Function1 all = n -> true;
        Function1 leaf = n -> ((BoxNode) n).children.isEmpty();
        List<Integer> keys = new ArrayList<>();
        for (Object n : BoxSorter.sortBoxes(root, all, leaf, root.children)) {
            keys.add(((BoxNode) n).key);
        }
        return keys;
    }

    @Test
    public void boxSorterOrdersRowsByDirectionAndSplicesGroups() {
        // Left to right gives the row 1 then 2, then 3, then the group's children by x, 6 before
        // 5.
        assertEquals(Arrays.asList(1, 2, 3, 6, 5), sorted(LayoutDirection.Ltr, false));
        // Right to left reverses each row, putting 2 before 1 and 5 before 6.
        assertEquals(Arrays.asList(2, 1, 3, 5, 6), sorted(LayoutDirection.Rtl, false));
        // A priority of 1 on box 1 moves it after all the others.
        assertEquals(Arrays.asList(2, 3, 6, 5, 1), sorted(LayoutDirection.Ltr, true));
    }

    @Test
    public void paintWrapperAppliesBrushColourStyleShadowAndDecoration() {
        PaintWrapper paint = new PaintWrapper(Paint.ANTI_ALIAS_FLAG);
        paint.setBrush(new SolidColor(argb(0xFF112233L)), 0L, 0.5f);
        // Alpha 0.5 scales 0xFF to 0x80 and keeps the RGB bits.
        assertEquals(0x80112233, paint.getColor());
        int[] made = {0};
        ShaderBrush gradient = new ShaderBrush() {
            @Override
            public Shader createShader(long size) {
                // made counts how often the brush builds a shader.
                made[0]++;
                return new LinearGradient(0, 0, size >> 32, 0, 0xFF000000, 0xFFFFFFFF, Shader.TileMode.CLAMP);
            }
        };
        paint.setBrush(gradient, 100L << 32, 1f);
        Shader shader = paint.getShader();
        // The same brush and size reuse the cached shader, while a new size builds another.
        paint.setBrush(gradient, 100L << 32, 1f);
        assertSame(shader, paint.getShader());
        assertEquals(1, made[0]);
        paint.setBrush(gradient, 200L << 32, 1f);
        assertEquals(2, made[0]);
        // A null brush removes the shader.
        paint.setBrush(null, 0L, 1f);
        assertNull(paint.getShader());
        paint.setTextColor(argb(0xFF00FF00L));
        assertEquals(0xFF00FF00, paint.getColor());
        paint.setTextColor(16L);
        assertEquals(0xFF00FF00, paint.getColor());

        paint.setDrawStyle(new StrokeStyle(4f, 2f, 1, 2));
        assertEquals(Paint.Style.STROKE, paint.getStyle());
        assertEquals(4f, paint.getStrokeWidth(), 0f);
        assertEquals(Paint.Join.BEVEL, paint.getStrokeJoin());
        assertEquals(Paint.Cap.ROUND, paint.getStrokeCap());
        paint.setDrawStyle(StyleDefaults.FILL);
        assertEquals(Paint.Style.FILL, paint.getStyle());
        paint.setPaintMode(12);
        assertEquals(BlendMode.PLUS, paint.getBlendMode());

        paint.setShadow(new Shadow(argb(0xFF0000FFL), VelocityPacking.pack(2f, 3f), 0f));
        assertEquals(Float.MIN_VALUE, Shadows.shadowOf(paint).getShadowRadius(), 0f); // zero radius still draws the shadow
        assertEquals(3f, Shadows.shadowOf(paint).getShadowDy(), 0f);
        paint.setShadow(Shadow.NONE);
        assertEquals(0f, Shadows.shadowOf(paint).getShadowRadius(), 0f);

        // Decoration flags: 3 sets both underline and strike-through, 2 sets strike-through only.
        paint.setTextDecoration(new TextDecoration(3));
        assertTrue(paint.isUnderlineText() && paint.isStrikeThruText());
        paint.setTextDecoration(new TextDecoration(2));
        assertTrue(!paint.isUnderlineText() && paint.isStrikeThruText());
    }

    @Test
    public void shadowElementComparesPrintsAndUpdatesTheLayer() {
        Shape shape = Shapes.rounded(4f);
        ShadowGraphicsLayerElement element = new ShadowGraphicsLayerElement(shape, true, argb(0xFF000000L), argb(0xFFFF0000L));
        ShadowGraphicsLayerElement same = new ShadowGraphicsLayerElement(shape, true, argb(0xFF000000L), argb(0xFFFF0000L));
        // Equal fields give equal elements and equal hash codes, and a different clip breaks
        // equality.
        assertEquals(element, same);
        assertEquals(element.hashCode(), same.hashCode());
        assertNotEquals(element, new ShadowGraphicsLayerElement(shape, false, argb(0xFF000000L), argb(0xFFFF0000L)));
        // The printed form shows an elevation of 3.0.dp and prints each colour with its colour
        // space.
        assertEquals("ShadowGraphicsLayerElement(elevation=3.0.dp, shape=" + shape + ", clip=true, ambientColor=Color(0.0, 0.0, 0.0, 1.0,"
                + " sRGB IEC61966-2.1), spotColor=Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1))", element.toString());

        ShadowNode node = (ShadowNode) element.create();
        LayerNode layer = new LayerNode();
        element.update(node); // not attached: the layer is not touched
        assertNull(layer.shape);
        node.attach(new LayoutNode(new LayoutCoordinates(1f, layer)));
        // Once the node is attached, an update copies elevation 3, the shape instance, clip and
        // the spot colour into the layer.
        same.update(node);
        assertEquals(3f, layer.shadowElevation, 0f);
        assertSame(shape, layer.shape);
        assertTrue(layer.clip);
        assertEquals(argb(0xFFFF0000L), layer.spotColor);
    }

    /**
     * Returns the first TextView in depth-first order, or null if there is none.
     */
    private static TextView text(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void smallHelpersDoWhatTheySay() throws Exception {
        ComposeHostView host = new ComposeHostView(RuntimeEnvironment.getApplication());
        // Renders the content and reads back its TextView: the text abc, disabled, at most two
        // lines, in the red brush colour.
        host.setContent(new ComposableLambda(0, true, new TextFieldContent("abc", null, null, true, null, null, null, false, 1, 2,
                null, null, new SolidColor(argb(0xFFFF0000L)), null, 0)));
        TextView shown = text(host);
        assertEquals("abc", shown.getText().toString());
        assertTrue(!shown.isEnabled() && shown.getMaxLines() == 2 && shown.getCurrentTextColor() == 0xFFFF0000);

        KeyOwner owner = new KeyOwner(new ModifierLocal());
        IdentityKey key = new IdentityKey(owner);
        IdentityKey other = new IdentityKey(owner);
        // Equality is by identity, yet keys from the same owner share a hash code and expose the
        // owner's key.
        assertTrue(key.equals(key) && !key.equals(other));
        assertEquals(key.hashCode(), other.hashCode());
        assertSame(owner.key, key.getKey());
        key.bind(new BoundKey());
        // Binding a value of the wrong class fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> key.bind(new ModifierLocal()));

        OwnerLock lock = new OwnerLock();
        MutableUiState state = new MutableUiState(null);
        // A state can be acquired only once. reset returns an empty array here and frees the state
        // for another acquire.
        assertTrue(lock.tryAcquire(state));
        assertFalse(lock.tryAcquire(state));
        assertEquals(0, lock.reset(state).length);
        assertTrue(lock.tryAcquire(state));

        Object[] resumed = new Object[1];
        IdentityTransform transform = new IdentityTransform(outcome -> resumed[0] = outcome, null);
        // Plain values pass through unchanged, while a Failure rethrows its exception instead of
        // returning.
        assertEquals("ok", transform.transform("ok"));
        IllegalStateException boom = new IllegalStateException("boom");
        assertSame(boom, assertThrows(IllegalStateException.class, () -> transform.transform(new Failure(boom))));
        // resume hands the Failure itself to the callback.
        transform.resume(new Failure(boom));
        assertSame(boom, ((Failure) resumed[0]).exception);

        View view = new View(RuntimeEnvironment.getApplication());
        // Checks only that the call completes against the system AutofillManager.
        AutofillNotifier.notifyVisibility(view, RuntimeEnvironment.getApplication().getSystemService(AutofillManager.class), 1, true);

        CacheDefaults.sharedCache.clear();
        // Fourteen inserts leave 13 entries in the shared cache, with the oldest key, 0, gone.
        for (int i = 0; i < 14; i++) {
            CacheDefaults.sharedCache.put(i, i);
        }
        assertEquals(13, CacheDefaults.sharedCache.size());
        assertFalse(CacheDefaults.sharedCache.containsKey(0));

        MessageException message = new MessageException("bad input");
        assertTrue(message instanceof IllegalArgumentException);
        assertEquals("bad input", message.getMessage());
        // Checks.fail throws IllegalArgumentException carrying the given message.
        assertEquals("no", assertThrows(IllegalArgumentException.class, () -> Checks.fail("no")).getMessage());
        assertEquals(0, ZeroConstants.NONE);
    }

    @Test
    public void actionContinuationCases0145() {
        List<Object> events = new ArrayList<>();
        ClipboardEditorWindow window = new ClipboardEditorWindow(NOW);
        // The sink records each item together with its kind.
        window.eventSink = (item, kind) -> events.add(Arrays.asList(item, kind));
        List<TrackedItem> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            items.add(new TrackedItem());
            window.slots.add(items.get(i));
        }
        TrackedItem current = new TrackedItem();
        window.currentItem = current;
        // Operation 0 with false reports the ten slots with kind 0, then the current item with
        // kind 1 as the eleventh event, and clears the current item.
        act(window, 0).invoke(false);
        assertEquals(11, events.size());
        for (TrackedItem item : items) {
            assertTrue(events.contains(Arrays.asList(item, 0)));
        }
        assertEquals(Arrays.asList(current, 1), events.get(10));
        assertNull(window.currentItem);
        assertTrue(window.slots.add(items.get(0))); // emptied
        events.clear();
        window.currentItem = current;
        // With true nothing is reported, but the current item and the slots are still cleared.
        act(window, 0).invoke(true);
        assertTrue(events.isEmpty());
        assertNull(window.currentItem);
        assertTrue(window.slots.add(items.get(0)));

        ErrorReporter reporter = new ErrorReporter();
        RuntimeException error = new RuntimeException("x");
        // Operation 1 passes the error on to the reporter.
        act(reporter, 1).invoke(error);
        assertEquals(Arrays.asList(error), reporter.reported);

        ReminderViewModel reminders = new ReminderViewModel(NOW);
        // Without a ReminderSchedule in locals, the call books nothing and does not throw.
        act(reminders, 4).invoke(new DurationValue(42L));
        ReminderSchedule schedule = new ReminderSchedule();
        reminders.getLocals().put(ReminderKey.INSTANCE, schedule);
        // With a schedule present, the duration 42 is booked under key 42 with marker 42.
        act(reminders, 4).invoke(new DurationValue(42L));
        assertEquals(42L, schedule.getBooked().get(42L).getMarker());

        SessionController session = new SessionController();
        Function1 listener = value -> value;
        // Operation 5 records the listener as a session event.
        act(session, 5).invoke(listener);
        assertEquals(Arrays.asList(listener), session.events);
    }

    private static ActionContinuation act(Object instance, int op) {
        return new ActionContinuation(1, instance, Object.class, "f", "", 0, 0, op);
    }

    private static KeyEventWrapper key(int action, int code, int unicode) {
        // Subclasses KeyEvent so the test controls getUnicodeChar, including the combining-accent
        // flag.
        return new KeyEventWrapper(new KeyEvent(action, code) {
            @Override
            public int getUnicodeChar() {
                return unicode;
            }
        });
    }

    @Test
    public void actionContinuationKeyInputTypesCombinesDeadKeysAndRunsBindings() {
        List<Object> pushed = new ArrayList<>();
        KeyEventViewModel input = new KeyEventViewModel(new ViewState("ab", 2), value -> pushed.add(value));
        ActionContinuation keys = act(input, 6);
        input.composing = true;
        input.composeState.pendingText = "cached";
        // While composing, c is inserted after ab and pushed as abc, and the cached pending text
        // is dropped.
        assertEquals(true, keys.invoke(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 'c')));
        assertEquals("abc", ((ViewState) pushed.get(0)).text);
        assertNull(input.composeState.pendingText);
        // dead key: the grave accent waits and combines with the next letter
        assertEquals(false, keys.invoke(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_GRAVE, 0x80000000 | '`')));
        // The dead key itself returns false and pushes no new state.
        assertEquals(1, pushed.size());
        keys.invoke(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 'a'));
        // The pending grave accent and a combine into à, appended after ab, and the pending dead
        // char is cleared.
        assertEquals("ab\u00e0", ((ViewState) pushed.get(1)).text);
        assertNull(input.deadKeys.pendingDeadChar);
        input.composing = false;
        // Outside composing, a plain letter is not handled.
        assertEquals(false, keys.invoke(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 'd')));

        pushed.clear();
        input.loading = new LoadingIndicator();
        // Bindings are looked up by key code, and this one sets the applied mode to 1.
        input.bindings.bind(KeyEvent.KEYCODE_DPAD_LEFT, new KeyBinding(false, context -> ((KeyEventContext) context).appliedMode = 1));
        input.bindings.bind(KeyEvent.KEYCODE_DEL, new KeyBinding(true, context -> null));
        input.bindings.bind(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyBinding(false, context -> false));
        // A down press on a bound key is handled, pushes a state with mode 1 and shows the loading
        // indicator.
        assertEquals(true, keys.invoke(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 0)));
        assertEquals(1, ((ViewState) pushed.get(0)).mode);
        assertTrue(input.loading.visible);
        // Key up on the same key is not handled.
        assertEquals(false, keys.invoke(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT, 0)));
        assertEquals(false, keys.invoke(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0))); // edits need composing
        // A binding that returns false leaves the key unhandled.
        assertEquals(false, keys.invoke(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0)));
        assertEquals(1, pushed.size()); // unchanged text and cursor push nothing
    }
}
