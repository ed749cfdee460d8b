/*
 * Puts the nodes of a box tree into a reading order. sortBoxes walks the given nodes with
 * collectMatching, which picks selectable leaves and traversal groups and sorts each group's
 * children separately by calling sortBoxes again. The picked nodes are merged into bands whose
 * vertical ranges overlap, and the bands are sorted by position. Boxes inside each band are then
 * sorted with a comparator chosen by layout direction, and the flattened list gets one more sort.
 * Last, each group's own sorted list is spliced in after the group node or in its place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class BoxSorter {
    /**
     * Index 0 is keyed on SortKey.START and index 1 on SortKey.END; each one wraps a base
     * KeyOrderComparator built from the same key.
     */
    public static final Comparator[] comparators;
    public static final ListPool pool;

    static {
        Comparator[] result = new Comparator[2];
        for (int i = 0; i < 2; i++) {
            SortKey key = i == 0 ? SortKey.START : SortKey.END;
            KeyOrderComparator base = new KeyOrderComparator(key, 0);
            result[i] = new KeyOrderComparator(base, 1);
        }
        comparators = result;
        pool = new ListPool(10);
    }

    /**
     * Walks the subtree depth-first and appends matches to selected. A node is selected when
     * isSelectable accepts it and it is either a traversal group or accepted by isLeaf. The walk
     * does not go below a traversal group.
     */
    public static final void collectMatching(BoxNode node, ArrayList selected, Function1 isSelectable, Function1 isLeaf, IndexMap groupedNested) {
        NodeState state = node.state;
        AttributeKey key = Attributes.IS_TRAVERSAL_GROUP;
        Object value = state.attributes.get(key);
        // A missing attribute counts as false, so only nodes marked explicitly are treated as
        // groups.
        boolean isTraversalGroup = (Boolean) (value == null ? Boolean.FALSE : value);
        if ((isTraversalGroup || (Boolean) isLeaf.invoke(node)) && (Boolean) isSelectable.invoke(node)) {
            selected.add(node);
        }
        if (isTraversalGroup) {
            // grouped nodes are sorted on their own and spliced in later
            groupedNested.put(node.key, BoxSorter.sortBoxes(node, isSelectable, isLeaf, BoxNode.childrenOf(7, node)));
            return;
        }
        List children = BoxNode.childrenOf(7, node);
        int sz = children.size();
        for (int i = 0; i < sz; i++) {
            BoxSorter.collectMatching((BoxNode) children.get(i), selected, isSelectable, isLeaf, groupedNested);
        }
    }

    /**
     * The returned list is new; boxNodes is only read. The merge loop compares each box with the
     * groups built so far, so its cost grows with boxes times groups.
     */
    public static final ArrayList sortBoxes(BoxNode boxNode, Function1 isSelectable, Function1 isLeaf, List boxNodes) {
        IndexMap leafIndices = new IndexMap();
        ArrayList collectedBoxes = new ArrayList();
        int boxesCount = boxNodes.size();
        for (int i = 0; i < boxesCount; i++) {
            BoxSorter.collectMatching((BoxNode) boxNodes.get(i), collectedBoxes, isSelectable, isLeaf, leafIndices);
        }
        boolean isRtl = boxNode.layoutNode.direction == LayoutDirection.Rtl;
        // The initial capacity of half the box count is only a sizing hint.
        ArrayList rectGroups = new ArrayList(collectedBoxes.size() / 2);
        int lastIndex = collectedBoxes.size() - 1;
        if (lastIndex >= 0) {
            int boxIndex = 0;
            while (true) {
                BoxNode currentBox = (BoxNode) collectedBoxes.get(boxIndex);
                mergeGroup:
                {
                    // The first box always opens a new group, because no group exists yet.
                    if (boxIndex != 0) {
                        Rect bounds = currentBox.bounds();
                        float currentTop = bounds.top;
                        bounds = currentBox.bounds();
                        float currentBottom = bounds.bottom;
                        // A box whose top is not above its bottom (zero or negative height) is
                        // never merged and always opens its own group.
                        boolean isVertical = currentTop >= currentBottom;
                        int lastGroupIndex = rectGroups.size() - 1;
                        if (lastGroupIndex >= 0) {
                            int groupIndex = 0;
                            while (true) {
                                RectGroup group = (RectGroup) rectGroups.get(groupIndex);
                                Rect groupRect = group.rect;
                                float groupStart = groupRect.top;
                                float groupEnd = groupRect.bottom;
                                boolean groupIsVertical = groupStart >= groupEnd;
                                // The box joins the first group whose vertical range overlaps its
                                // own. For example, a box spanning 10..30 and a group spanning
                                // 20..50 overlap, since max(10, 20) = 20 is less than min(30, 50)
                                // = 30.
                                if (!isVertical && !groupIsVertical && Math.max(currentTop, groupStart) < Math.min(currentBottom, groupEnd)) {
                                    // The group rectangle shrinks to the shared vertical band
                                    // (20..30 in the example), so later boxes must overlap that
                                    // narrower band to join. Left is clamped to at least 0, and
                                    // right is left unchanged.
                                    groupRect = new Rect(Math.max(groupRect.left, 0f), Math.max(groupRect.top, currentTop), Math.min(groupRect.right, Float.POSITIVE_INFINITY), Math.min(groupRect.bottom, currentBottom));
                                    rectGroups.set(groupIndex, new RectGroup(groupRect, ((RectGroup) rectGroups.get(groupIndex)).boxes));
                                    ((RectGroup) rectGroups.get(groupIndex)).boxes.add(currentBox);
                                    break mergeGroup;
                                }
                                if (groupIndex == lastGroupIndex) {
                                    break;
                                }
                                groupIndex++;
                            }
                        }
                    }
                    // Reached when no group overlapped, or for the first box: the box starts a
                    // group holding its own bounds.
                    Rect boxRect = currentBox.bounds();
                    rectGroups.add(new RectGroup(boxRect, ListFactory.listOf(new BoxNode[]{currentBox})));
                }
                if (boxIndex == lastIndex) {
                    break;
                }
                boxIndex++;
            }
        }
        CollectionsUtil.sortWith(rectGroups, SortKey.BY_POSITION);
        ArrayList finalBoxes = new ArrayList();
        // A left-to-right layout picks index 1 (the END-keyed comparator), and a right-to-left
        // layout picks index 0.
        Comparator comparator = BoxSorter.comparators[(isRtl ? 1 : 0) ^ 1];
        int groupsCount = rectGroups.size();
        for (int g = 0; g < groupsCount; g++) {
            RectGroup rectGroup = (RectGroup) rectGroups.get(g);
            CollectionsUtil.sortWith(rectGroup.boxes, comparator);
            finalBoxes.addAll((Collection) rectGroup.boxes);
        }
        // This sort runs across group boundaries, so the final order is not only band order.
        CollectionsUtil.sortWith(finalBoxes, new PriorityComparator(4));
        int idx = 0;
        // The size is read again on each pass, because splicing grows the list.
        while (idx <= finalBoxes.size() - 1) {
            List nestedBoxes = (List) leafIndices.get(((BoxNode) finalBoxes.get(idx)).key);
            if (nestedBoxes != null) {
                // A group node that isLeaf rejects is dropped and replaced by its nested boxes.
                // One that isLeaf accepts stays, and its nested boxes follow it.
                if (!(Boolean) isLeaf.invoke(finalBoxes.get(idx))) {
                    finalBoxes.remove(idx);
                } else {
                    idx++;
                }
                finalBoxes.addAll(idx, nestedBoxes);
                // Skipping past the inserted boxes keeps them from being checked again.
                idx += nestedBoxes.size();
            } else {
                idx++;
            }
        }
        return finalBoxes;
    }
}
