/*
 * Walks a view hierarchy against a list of path segments and collects the views the path reaches,
 * each paired with a dotted breadcrumb of positions among visible siblings. findMatchingViews
 * recurses: it tests a view against path[pathIndex] and, if the test passes, tries its visible
 * children against pathIndex + 1. getVisibleChildren supplies those children and so defines the
 * sibling numbering. Once the path is used up, the view reached and all its visible descendants
 * are collected.
 */
package ui.viewpath

import android.view.View
import android.view.ViewGroup

import androidx.datastore.preferences.protobuf.w1

import binding.MatchedView

import selector.SelectorType
import selector.ViewPathSegment
import selector.ViewTextReader

import java.util.ArrayList

import kotlin.text.Regex

object ViewPathMatcher {

    @JvmField
    var currentMatcher: ViewMatcher? = null

    @JvmStatic
    fun findMatchingViews(view: View?, path: List<ViewPathSegment>, pathIndex: Int, siblingIndex: Int, parentBreadcrumb: String): ArrayList<MatchedView> {
        // Each breadcrumb extends its parent's, so parent "0" with sibling 2 gives "0.2", and that
        // view's first visible child gets "0.2.0".
        val breadcrumb = "${parentBreadcrumb}.${siblingIndex}"
        val elements = ArrayList<MatchedView>()
        if (view != null) {
            // Past the last segment the view is collected with no checks, and the ViewGroup step
            // below then collects its visible descendants too.
            if (pathIndex >= path.size) {
                elements.add(MatchedView(view, breadcrumb))
            } else {
                var viewIndex = 0

                val pathSegment = path[pathIndex]

                // ".." matches the next segment against the visible children of this view's
                // parent, this view included when it is visible. The return skips this view's own
                // children.
                if (pathSegment.className == "..") {
                    val parent = view.parent
                    if (parent is ViewGroup) {
                        val visibleSiblings = getVisibleChildren(parent)
                        val siblingsCount = visibleSiblings.size

                        while (viewIndex < siblingsCount) {
                            elements.addAll(
                                findMatchingViews(
                                    visibleSiblings[viewIndex],
                                    path,
                                    pathIndex + 1,
                                    viewIndex++,
                                    breadcrumb
                                )
                            )
                        }
                    }
                    return elements
                }

                // "." collects this view and ignores any later segments and its children.
                if (pathSegment.className == ".") {
                    elements.add(MatchedView(view, breadcrumb))
                    return elements
                }

                val segmentIndexInParent = pathSegment.index
                val type = pathSegment.matchBitmask

                // An index of -1 matches any position. Any other index must equal the view's
                // position among its parent's visible children.
                if (segmentIndexInParent != -1 && siblingIndex != segmentIndexInParent) {
                    return elements
                }

                val viewClassName = view::class.java.canonicalName
                // When the canonical name differs, a segment name containing "android." can still
                // match on its last dotted part. For example, "android.widget.Button" matches any
                // view whose simple class name is Button.
                if (viewClassName != pathSegment.className) {
                    if (!Regex(".*android\\..*").containsMatchIn(pathSegment.className)) {
                        return elements
                    } else {
                        val parts = pathSegment.className.split(".")
                        if (parts.isEmpty()) {
                            return elements
                        }

                        if (view::class.java.simpleName  != parts[parts.size - 1]) {
                            return elements
                        }
                    }
                }

                // Each flag set in the bitmask adds one check, and every one must pass. A failed
                // check returns before the children are visited, so nothing below a mismatch is
                // searched.
                if (type and SelectorType.ID.getValue() > 0 && pathSegment.viewId != view.id) {
                    return elements
                }

                if (type and SelectorType.TEXT.getValue() > 0) {
                    val selector = pathSegment.text
                    val viewText = ViewTextReader.textOf(view)
                    // The text matches if the selector equals either the raw text or the result of
                    // the w1 calls on it. The description, hint and tag checks below follow the
                    // same rule.
                    val convertedViewText = w1.c(w1.A(viewText))

                    if (selector != viewText && selector != convertedViewText) {
                        return elements
                    }
                }

                if (type and SelectorType.DESCRIPTION.getValue() > 0) {
                    val selector = pathSegment.description
                    // A null description or tag is compared as an empty string.
                    val viewDescription = view.contentDescription?.toString() ?: ""
                    val convertedViewDescription = w1.c(w1.A(viewDescription))

                    if (selector != viewDescription && selector != convertedViewDescription) {
                        return elements
                    }
                }

                if (type and SelectorType.HINT.getValue() > 0) {
                    val selector = pathSegment.hint
                    val viewHint = ViewTextReader.hintOf(view)
                    val convertedViewHint = w1.c(w1.A(viewHint))

                    if (selector != viewHint && selector != convertedViewHint) {
                        return elements
                    }
                }

                if (type and SelectorType.TAG.getValue() > 0) {
                    val selector = pathSegment.tag
                    val viewTag = view.tag?.toString() ?: ""
                    val convertedViewTag = w1.c(w1.A(viewTag))

                    if (selector != viewTag && selector != convertedViewTag) {
                        return elements
                    }
                }

                // Only a view that matches the last segment is collected here. A view that matches
                // an earlier segment serves only as the route to its children.
                if (pathIndex == path.size - 1) {
                    elements.add(MatchedView(view, breadcrumb))
                }
            }

            if (view is ViewGroup) {

                val children = getVisibleChildren(view)
                val childrenCount = children.size

                var siblingId = 0

                while (siblingId < childrenCount) {
                    elements.addAll(findMatchingViews(
                        children[siblingId],
                        path,
                        pathIndex + 1,
                        siblingId++,
                        breadcrumb
                    ))
                }
            }
        }
        return elements
    }

    @JvmStatic
    fun getVisibleChildren(viewGroup: ViewGroup): ArrayList<View> {
        val childCount = viewGroup.childCount
        val visibleChildren = ArrayList<View>()

        if (childCount > 0) {
            val count = childCount

            var index = 0
            do {
                val next = index + 1
                val childAt = viewGroup.getChildAt(index)
                // Only VISIBLE children are kept, in child order, so children [VISIBLE, GONE,
                // VISIBLE] get sibling indices 0 and 1.
                if (childAt.visibility == View.VISIBLE) {
                    visibleChildren.add(childAt)
                }
                index = next
            } while (next < count)
        }
        return visibleChildren
    }
}
