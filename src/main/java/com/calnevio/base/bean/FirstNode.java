/*
 * Expandable first-level node that holds a title and a list of child nodes, and starts collapsed.
 */
package com.calnevio.base.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class FirstNode extends BaseExpandNode {
    private List<BaseNode> children;
    private String title;

    public int getChildCount() {
        boolean isNone = false;
        try {
            // A single SecondNode child whose group gid is 0 counts as no children; any exception
            // during the check, such as a child of another type, falls back to the list size.
            isNone = children.size() == 1 && ((SecondNode) children.get(0)).getGroupInfoDb().getGid() == 0;
        } catch (Exception e) {
            isNone = false;
        }
        return isNone ? 0 : children.size();
    }

    public FirstNode(List<BaseNode> children,String title) {
        this.children = children;
        this.title = title;
        setExpanded(false);
    }

    public String getTitle() {
        return this.title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }


}
