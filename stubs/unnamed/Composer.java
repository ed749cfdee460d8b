package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for androidx.compose.runtime.Composer: every pass runs the whole content, keeps remembered slots keyed by
 * group path and call order, and builds plain Android views into its ComposeHostView.
 */
public final class Composer implements Scope {
    static Composer current;
    public long compoundKeyHash;
    public boolean inserting = true;
    final ComposeHostView host;
    final Context context;
    final KeyboardController keyboard;
    final ArrayList<Runnable> effects = new ArrayList<>();
    ColorScheme scheme;
    TextView capture;
    private HashMap<String, Object> slots = new HashMap<>();
    private HashMap<String, Object> next = new HashMap<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<Node> nodes = new ArrayDeque<>();
    private String last;

    private static final class Group {
        final String path;
        final HashMap<Integer, Integer> seen = new HashMap<>();
        int slot;
        int views;

        Group(String path) {
            this.path = path;
        }
    }

    private static final class Node {
        ViewGroup view;
        Modifier modifier;
        int gravity = Gravity.TOP | Gravity.START;
    }

    /** A remembered DisposableEffect: its onDispose runs when it leaves the slot table. */
    static final class Effect {
        Callback onDispose;

        void dispose() {
            Callback c = onDispose;
            onDispose = null;
            if (c != null) {
                c.invoke();
            }
        }
    }

    Composer(ComposeHostView host) {
        this.host = host;
        this.context = host.getContext();
        this.keyboard = new KeyboardController(host);
    }

    void compose(Function2 content) {
        effects.clear();
        groups.clear();
        nodes.clear();
        next = new HashMap<>();
        capture = null;
        groups.push(new Group(""));
        Node root = new Node();
        root.view = host;
        nodes.push(root);
        current = this;
        try {
            content.invoke(this, 0);
        } finally {
            current = null;
        }
        Set<Object> kept = Collections.newSetFromMap(new IdentityHashMap<>());
        kept.addAll(next.values());
        for (Object v : slots.values()) {
            if (v instanceof Effect && !kept.contains(v)) {
                ((Effect) v).dispose();
            }
        }
        slots = next;
    }

    private void startGroup(int key) {
        Group parent = groups.peek();
        int n = parent.seen.merge(key, 1, Integer::sum);
        Group g = new Group(parent.path + "/" + key + "." + n);
        groups.push(g);
        compoundKeyHash = g.path.hashCode();
    }

    private void endGroup() {
        groups.pop();
        compoundKeyHash = groups.peek().path.hashCode();
    }

    public void startRestartGroup(int key) {
        startGroup(key);
    }

    public RestartScope endRestartGroup() {
        endGroup();
        return new RestartScope();
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startReusableNode() {
        startGroup(Integer.MIN_VALUE);
    }

    public void createNode() {
        nodes.push(new Node());
    }

    public void useNode() {
    }

    /** Closes a group; a node group also attaches its view to the parent. */
    public void end(boolean isNode) {
        if (isNode) {
            Node n = nodes.pop();
            attach(n.view != null ? n.view : new FrameLayout(context), n.modifier);
        }
        endGroup();
    }

    /**
     * Always true in this stub, so every composable body runs on each pass, where Compose skips a
     * group whose inputs are unchanged and that was not invalidated.
     */
    public boolean shouldExecute(int forced, boolean changed) {
        return true;
    }

    /**
     * Does nothing in this stub, unlike Compose, which moves past the group's contents and keeps
     * them as they were.
     */
    public void skipToGroupEnd() {
    }

    /**
     * One fixed map in this stub, where Compose returns the composition locals in scope at this
     * point.
     */
    public LocalMap currentLocalMap() {
        return LocalMap.instance;
    }

    /**
     * Gives null for every key but the keyboard controller, unlike Compose, which returns the
     * local's provided or default value.
     */
    public Object consume(Object key) {
        return key == Locals.keyboardController ? keyboard : null;
    }

    public Object rememberedValue() {
        Group g = groups.peek();
        last = g.path + "#" + g.slot++;
        Object v = slots.containsKey(last) ? slots.get(last) : Slots.empty;
        if (v != Slots.empty) {
            next.put(last, v);
        }
        return v;
    }

    public void updateRememberedValue(Object value) {
        Object old = next.put(last, value);
        if (old instanceof Effect && old != value) {
            ((Effect) old).dispose();
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != Slots.empty && Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    /** Applies one ComposeUi setter to the node being built (1 measure policy, 4 modifier; others carry nothing). */
    void setNode(int kind, Object value) {
        Node n = nodes.peek();
        if (kind == 1) {
            LayoutPolicy p = (LayoutPolicy) value;
            n.view = p.create(context);
            n.gravity = p.childGravity;
        } else if (kind == 4) {
            n.modifier = (Modifier) value;
        }
    }

    /** Runs a content lambda whose texts go to target (a Button's label or an EditText's hint). */
    void captureInto(TextView target, Function2 content) {
        TextView saved = capture;
        capture = target;
        try {
            content.invoke(this, 0);
        } finally {
            capture = saved;
        }
    }

    /** Adds a finished view to the current parent node with the layout its modifier asks for. */
    void attach(View view, Modifier modifier) {
        Group g = groups.peek();
        view.setTag(g.path + "@" + g.views++);
        Node parent = nodes.peek();
        ViewGroup.MarginLayoutParams lp = parent.view instanceof LinearLayout ? new LinearLayout.LayoutParams(-2, -2)
                : new FrameLayout.LayoutParams(-2, -2, parent.gravity);
        if (modifier != null) {
            modifier.applyTo(view, lp, parent.view, this);
        }
        parent.view.addView(view, lp);
    }
}
