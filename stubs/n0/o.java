// Stand-in for Jetpack Compose's Composer (runtime), renamed n0.o by the shrinker: runs composable code, keeps slots per group.
package n0;

import host.ComposeHostView;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.coroutines.CoroutineContext;

public class o implements runtime.Composer {
    public CoroutineContext P;
    public boolean Q;
    public long R;
    public o0.b_2 L = new o0.b_2();
    public A0_2 F_3;
    public int[] n;
    public androidx.collection.MutableIntObjectMap u;

    final ComposeHostView hostView;
    final SlotGroup root = new SlotGroup(0, false);
    final ArrayList<SlotGroup> stack = new ArrayList<>();
    final ArrayList<Object[]> provided = new ArrayList<>();
    final ArrayList<Integer> modifierMarks = new ArrayList<>();
    final ArrayList<RememberObserver> toRemember = new ArrayList<>();
    final ArrayList<RememberObserver> toForget = new ArrayList<>();

    public o(ComposeHostView hostView, CoroutineContext effectContext) {
        this.hostView = hostView;
        this.P = effectContext;
    }

    static final class SlotGroup {
        final int key;
        final boolean isNode;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<SlotGroup> children = new ArrayList<>();
        int slotCursor;
        int childCursor;
        boolean inserting;
        int clickMarks;
        node.Node node;
        k0_2 scope;

        SlotGroup(int key, boolean isNode) {
            this.key = key;
            this.isNode = isNode;
        }
    }

    public ComposeHostView hostView() {
        return hostView;
    }

    // Runs one whole composition of content from the root group.
    public void composeRoot(kotlin.jvm.functions.Function2 content) {
        stack.clear();
        provided.clear();
        modifierMarks.clear();
        root.slotCursor = 0;
        root.childCursor = 0;
        root.inserting = root.children.isEmpty() && root.slots.isEmpty();
        stack.add(root);
        Q = root.inserting;
        R = 0;
        try {
            content.invoke(this, 0);
        } finally {
            while (stack.size() > 1) {
                endGroup();
            }
            trim(root);
            stack.clear();
        }
    }

    // Forgets every remembered value (the composition is disposed).
    public void dispose() {
        forgetGroup(root);
        root.slots.clear();
        root.children.clear();
        hostView.rootNode.children.clear();
        dispatchRememberObservers();
    }

    // Tells remembered values they entered or left the composition (after composeRoot or dispose).
    public void dispatchRememberObservers() {
        ArrayList<RememberObserver> forget = new ArrayList<>(toForget);
        ArrayList<RememberObserver> remember = new ArrayList<>(toRemember);
        toForget.clear();
        toRemember.clear();
        for (int i = forget.size() - 1; i >= 0; i--) {
            forget.get(i).onForgotten();
        }
        for (RememberObserver observer : remember) {
            observer.onRemembered();
        }
    }

    SlotGroup top() {
        return stack.get(stack.size() - 1);
    }

    SlotGroup startGroup(int key, boolean isNode) {
        SlotGroup parent = top();
        SlotGroup group;
        int index = parent.childCursor++;
        if (index < parent.children.size()) {
            group = parent.children.get(index);
            // A key mismatch discards the old group and its nodes at this position; Compose
            // instead looks for the key among later sibling groups and moves a match into place.
            if (group.key != key || group.isNode != isNode) {
                forgetGroup(group);
                removeNodes(group, currentNode());
                group = new SlotGroup(key, isNode);
                group.inserting = true;
                parent.children.set(index, group);
            } else {
                group.inserting = parent.inserting;
            }
        } else {
            group = new SlotGroup(key, isNode);
            group.inserting = true;
            parent.children.add(group);
        }
        group.slotCursor = 0;
        group.childCursor = 0;
        group.clickMarks = 0;
        stack.add(group);
        Q = group.inserting;
        R = Long.rotateLeft(R, 3) ^ key;
        return group;
    }

    void endGroup() {
        if (stack.size() <= 1) {
            return;
        }
        SlotGroup group = stack.remove(stack.size() - 1);
        trim(group);
        for (int i = 0; i < group.clickMarks; i++) {
            hostView.popClickTarget();
        }
        group.clickMarks = 0;
        R = Long.rotateRight(R ^ group.key, 3);
        Q = top().inserting;
    }

    // Drops the slots and child groups this composition did not reach.
    void trim(SlotGroup group) {
        while (group.slots.size() > group.slotCursor) {
            forgetValue(group.slots.remove(group.slots.size() - 1));
        }
        node.Node parent = group.node != null ? group.node : currentNode();
        while (group.children.size() > group.childCursor) {
            SlotGroup child = group.children.remove(group.children.size() - 1);
            forgetGroup(child);
            removeNodes(child, parent);
        }
    }

    void removeNodes(SlotGroup group, node.Node parent) {
        if (group.node != null) {
            parent.children.remove(group.node);
            return;
        }
        for (SlotGroup child : group.children) {
            removeNodes(child, parent);
        }
    }

    void forgetGroup(SlotGroup group) {
        for (SlotGroup child : group.children) {
            forgetGroup(child);
        }
        for (Object value : group.slots) {
            forgetValue(value);
        }
    }

    void forgetValue(Object value) {
        if (value instanceof RememberObserver) {
            toRemember.remove(value);
            toForget.add((RememberObserver) value);
        }
    }

    node.Node currentNode() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).node != null) {
                return stack.get(i).node;
            }
        }
        return hostView.rootNode;
    }

    // startRestartGroup
    public o X(int key) {
        SlotGroup group = startGroup(key, false);
        if (group.scope == null) {
            group.scope = new k0_2();
        }
        return this;
    }

    // endRestartGroup
    public k0_2 s() {
        // This stub never returns null, while Compose's endRestartGroup returns null when the
        // scope was not used, for example when it read no state.
        SlotGroup group = top();
        k0_2 scope = group.scope != null ? group.scope : new k0_2();
        endGroup();
        return scope;
    }

    // startReplaceGroup
    public void W(int key) {
        startGroup(key, false);
    }

    // endNode (true) or endReplaceGroup (false)
    public void q(boolean isNode) {
        // isNode is ignored, so endNode and endReplaceGroup both just end the top group.
        endGroup();
    }

    // startNode
    public void Y() {
        startGroup(125, true);
        Q = top().node == null;
    }

    // createNode
    public void k(Y0.y_2 factory) {
        SlotGroup group = top();
        node.Node created = (node.Node) factory.invoke();
        // The node is appended to the parent's children, whereas Compose inserts a new node at its
        // own position among its siblings.
        currentNode().children.add(created);
        group.node = created;
    }

    // useNode
    public void i0() {
    }

    // Applies a node setter or update block to the node being composed.
    public void applyToNode(Object block, Object value) {
        node.Node target = currentNode();
        if (value instanceof B0.o) {
            top().clickMarks += hostView.pushClickTargets((B0.o) value);
        }
        // The block runs on every call, while Compose's Updater.set runs it only when inserting or
        // when the value differs from the remembered one.
        if (block instanceof kotlin.jvm.functions.Function2) {
            ((kotlin.jvm.functions.Function2) block).invoke(target, value);
        } else {
            ((kotlin.jvm.functions.Function1) block).invoke(target);
        }
    }

    // shouldExecute: this stand-in never skips.
    public boolean O(int parametersChanged, boolean flags) {
        return true;
    }

    // skipToGroupEnd: keeps the slots of the group as they are.
    public void R() {
        SlotGroup group = top();
        group.slotCursor = group.slots.size();
        group.childCursor = group.children.size();
    }

    // rememberedValue
    public Object L() {
        SlotGroup group = top();
        if (group.slotCursor < group.slots.size()) {
            return group.slots.get(group.slotCursor++);
        }
        group.slots.add(j_2.a);
        group.slotCursor++;
        return j_2.a;
    }

    // updateRememberedValue
    public void f0(Object value) {
        SlotGroup group = top();
        if (group.slotCursor == 0) {
            L();
        }
        Object previous = group.slots.set(group.slotCursor - 1, value);
        if (previous != value) {
            forgetValue(previous);
            if (value instanceof RememberObserver) {
                toRemember.add((RememberObserver) value);
            }
        }
    }

    boolean changedSlot(Object value, boolean identity) {
        SlotGroup group = top();
        Object previous = L();
        boolean same = identity ? previous == value : previous != j_2.a && java.util.Objects.equals(previous, value);
        if (!same) {
            group.slots.set(group.slotCursor - 1, value);
        }
        return !same;
    }

    public boolean f(Object value) {
        return changedSlot(value, false);
    }

    public boolean h(Object value) {
        return changedSlot(value, true);
    }

    public boolean g(boolean value) {
        return changedSlot(value, false);
    }

    public boolean c(float value) {
        return changedSlot(value, false);
    }

    public boolean d(int value) {
        return changedSlot(value, false);
    }

    // consume(local)
    public Object j(y_2 local) {
        for (int i = provided.size() - 1; i >= 0; i--) {
            Object[] entry = provided.get(i);
            if (entry[0] == local) {
                return entry[1];
            }
        }
        return local.defaultValue();
    }

    // currentCompositionLocalMap
    public h0_2 l() {
        HashMap<y_2, Object> map = new HashMap<>();
        for (Object[] entry : provided) {
            map.put((y_2) entry[0], entry[1]);
        }
        return new h0_2(map);
    }

    public void startProviding(y_2 local, Object value) {
        provided.add(new Object[]{local, value});
    }

    public void endProviding() {
        provided.remove(provided.size() - 1);
    }

    public void recordText(String text) {
        hostView.recordText(text);
    }

    public void recordDescription(String label) {
        hostView.recordDescription(label);
    }

    public void startClickable(Object onClick, boolean enabled) {
        hostView.pushClickTarget(onClick, enabled);
    }

    public void endClickable() {
        hostView.popClickTarget();
    }

    public void startModifier(B0.o modifier) {
        modifierMarks.add(hostView.pushClickTargets(modifier));
    }

    public void endModifier() {
        int count = modifierMarks.remove(modifierMarks.size() - 1);
        for (int i = 0; i < count; i++) {
            hostView.popClickTarget();
        }
    }
}
