/*
 * Lays out one widget along the horizontal axis with three nodes inherited from WidgetRun: start
 * for the left edge, end for the right edge and dimension for the width. update wires the graph.
 * It resolves the width at once when the widget is measured, FIXED, or MATCH_PARENT inside a FIXED
 * or MATCH_PARENT parent. Otherwise it connects start and end to anchor targets and links ratio or
 * percent widths to the vertical run or the parent. apply derives ratio and percent widths and
 * places both edges by bias once the nodes it reads are ready to solve. applyToWidget copies the
 * settled left edge back, and reset and invalidate clear the nodes for another pass.
 */
package unnamed;

import java.util.ArrayList;

import unnamed.ConstraintAnchor.AnchorType;
import unnamed.ConstraintWidget.DimensionBehaviour;
import unnamed.DependencyNode.NodeType;
import unnamed.WidgetRun.RunType;

public final class HorizontalRun extends WidgetRun{

    /**
     * The base run supplies the nodes; only their side tags and a zero offset are set here.
     */
    public HorizontalRun(ConstraintWidget widget) {
        super(widget);

        this.start.type = NodeType.LEFT;
        this.end.type = NodeType.RIGHT;
        this.offset = 0;
    }

    /**
     * Fits a box with a width-to-height ratio into two spans, startPos to endPos horizontally and
     * startLim to endLim vertically, writing width to sizeHolder[0] and height to sizeHolder[1].
     * Pattern 1 keeps the full horizontal span and derives height as that span times the ratio.
     * Pattern 0 keeps the full vertical span and derives width as that span times the ratio.
     * Pattern -1 tries both, and any other value writes nothing. Derived sizes round by adding 0.5
     * before truncating. Callers pass the shared static sizeBuffer, so its slots must be read
     * before the next call.
     */
    public static void computeDimensions(int[] sizeHolder, int startPos, int endPos, int startLim, int endLim, float dimensionRatio, int pattern) {
        int paddedStart = endPos - startPos;
        int paddedLimit = endLim - startLim;
        int ratioWidth;
        int ratioSize;
        if (pattern != -1) {
            if (pattern != 0) {
                if (pattern == 1) {
                    sizeHolder[0] = paddedStart;
                    ratioSize = (int)((float)paddedStart * dimensionRatio + 0.5F);
                    sizeHolder[1] = ratioSize;
                }
            } else {
                ratioSize = (int)((float)paddedLimit * dimensionRatio + 0.5F);
                sizeHolder[0] = ratioSize;
                sizeHolder[1] = paddedLimit;
            }
        } else {
            // Example for -1: a horizontal span of 100, a vertical span of 80 and ratio 2 give a
            // height-bound width of 160, which is over 100. Height from width is tried next: 100 /
            // 2 + 0.5 truncates to 50, which fits 80, giving {100, 50}. If neither fits,
            // sizeHolder keeps whatever it held.
            float width = (float)paddedLimit * dimensionRatio;
            ratioWidth = (int)(width + 0.5F);
            ratioSize = (int)((float)paddedStart / dimensionRatio + 0.5F);
            if (ratioWidth <= paddedStart) {
                sizeHolder[0] = ratioWidth;
                sizeHolder[1] = paddedLimit;
            } else if (ratioSize <= paddedLimit) {
                sizeHolder[0] = paddedStart;
                sizeHolder[1] = ratioSize;
            }
        }

    }

    @Override
    public final void apply(Visitor visitor) {
        // CENTER is set by update when both horizontal anchors are connected outside a chain; that
        // case is handed to centerBetween with the left and right anchors instead of being
        // resolved here.
        switch(this.runType) {
            case CENTER: {
                ConstraintWidget widget = this.widget;
                centerBetween(widget.left, widget.right, 0);
                return;
            }
            default: {
                DimensionDependency dimension = this.dimension;
                boolean resolved = dimension.resolved;
                DependencyNode start = this.start;
                DependencyNode end = this.end;
                // The labelled block holds the ratio and percent steps. Branches that finish a
                // width break out of it to the positioning stage below, while branches still
                // waiting on other nodes return.
                resolveRatio: {
                    // Only an unresolved MATCH_CONSTRAINT width is derived here: defaultWidth 2
                    // takes a share of the parent's width, 3 follows the ratio, and any other
                    // value goes straight to positioning.
                    if (!resolved && this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                        ConstraintWidget widget = this.widget;
                        int defaultWidth = widget.defaultWidth;
                        if (defaultWidth != 2) {
                            if (defaultWidth == 3) {
                                int defaultHeight = widget.defaultHeight;
                                // A defaultHeight other than 0 or 3 is taken as settled, so the
                                // width is read off verticalRun.dimension.value alone, whether or
                                // not that node is resolved. ratioSide 0 divides by the ratio, 1
                                // and -1 multiply, and any other side gives 0. For example, a
                                // height of 200 with ratio 1.5 and side 1 gives (int)(300.5), a
                                // width of 300.
                                if (defaultHeight != 0 && defaultHeight != 3) {
                                    int ratioSide = widget.ratioSide;
                                    int size;
                                    if (ratioSide != -1) {
                                        if (ratioSide == 0) {
                                            size = (int) (widget.verticalRun.dimension.value / widget.dimensionRatio + 0.5F);
                                        } else if (ratioSide != 1) {
                                            size = 0;
                                        } else {
                                            size = (int) (widget.verticalRun.dimension.value * widget.dimensionRatio + 0.5F);
                                        }
                                    } else {
                                        size = (int) (widget.verticalRun.dimension.value * widget.dimensionRatio + 0.5F);
                                    }
                                    dimension.resolve(size);
                                } else {
                                    // Here defaultHeight is 0 or 3, so both sizes come from the
                                    // nodes of whichever anchors are connected.
                                    WidgetRun verticalRun = widget.verticalRun;
                                    DependencyNode top = verticalRun.start;
                                    DependencyNode bottom = verticalRun.end;
                                    boolean hasLeft = widget.left.target != null;
                                    boolean hasTop = widget.top.target != null;
                                    boolean hasRight = widget.right.target != null;
                                    boolean hasBottom = widget.bottom.target != null;
                                    int ratioSide = widget.ratioSide;
                                    // With all four anchors connected, known vertical edges are
                                    // used first. If top and bottom are resolved, the width comes
                                    // from the horizontal targets' values and the method returns,
                                    // whether or not it computed anything.
                                    if (hasLeft && hasTop && hasRight && hasBottom) {
                                        float ratio = widget.dimensionRatio;
                                        int[] buffer = sizeBuffer;
                                        if (top.resolved && bottom.resolved) {
                                            if (start.readyToSolve && end.readyToSolve) {
                                                computeDimensions(buffer, ((DependencyNode) start.references.get(0)).value + start.margin,
                                                        ((DependencyNode) end.references.get(0)).value - end.margin,
                                                        top.value + top.margin, bottom.value - bottom.margin, ratio, ratioSide);
                                                dimension.resolve(buffer[0]);
                                                this.widget.verticalRun.dimension.resolve(buffer[1]);
                                            }
                                            return;
                                        }
                                        ArrayList topReferences = top.references;
                                        // If instead both horizontal edges are resolved, their own
                                        // values and margins form the horizontal span while the
                                        // vertical span comes from the top and bottom targets; a
                                        // vertical side that is not ready stops here.
                                        if (start.resolved && end.resolved) {
                                            if (!top.readyToSolve || !bottom.readyToSolve) {
                                                return;
                                            }
                                            computeDimensions(buffer, start.value + start.margin, end.value - end.margin,
                                                    ((DependencyNode) topReferences.get(0)).value + top.margin,
                                                    ((DependencyNode) bottom.references.get(0)).value - bottom.margin, ratio, ratioSide);
                                            dimension.resolve(buffer[0]);
                                            this.widget.verticalRun.dimension.resolve(buffer[1]);
                                        }
                                        // Reached after the block above whether or not it ran;
                                        // with all four nodes ready it sizes again from all four
                                        // targets' values. Each span runs from the start target
                                        // plus its margin to the end target minus its margin.
                                        if (!start.readyToSolve || !end.readyToSolve || !top.readyToSolve || !bottom.readyToSolve) {
                                            return;
                                        }
                                        computeDimensions(buffer, ((DependencyNode) start.references.get(0)).value + start.margin,
                                                ((DependencyNode) end.references.get(0)).value - end.margin,
                                                ((DependencyNode) topReferences.get(0)).value + top.margin,
                                                ((DependencyNode) bottom.references.get(0)).value - bottom.margin, ratio, ratioSide);
                                        dimension.resolve(buffer[0]);
                                        this.widget.verticalRun.dimension.resolve(buffer[1]);
                                    } else if (hasLeft && hasRight) {
                                        if (!start.readyToSolve || !end.readyToSolve) {
                                            return;
                                        }
                                        float ratio = widget.dimensionRatio;
                                        int startValue = ((DependencyNode) start.references.get(0)).value + start.margin;
                                        int endValue = ((DependencyNode) end.references.get(0)).value - end.margin;
                                        if (ratioSide != -1 && ratioSide != 0) {
                                            if (ratioSide == 1) {
                                                int width = clampSize(endValue - startValue, 0);
                                                int height = (int) (width / ratio + 0.5F);
                                                int clampedHeight = clampSize(height, 1);
                                                dimension.resolve(height != clampedHeight ? (int) (clampedHeight * ratio + 0.5F) : width);
                                                this.widget.verticalRun.dimension.resolve(clampedHeight);
                                            }
                                        } else {
                                            int width = clampSize(endValue - startValue, 0);
                                            int height = (int) (width * ratio + 0.5F);
                                            int clampedHeight = clampSize(height, 1);
                                            dimension.resolve(height != clampedHeight ? (int) (clampedHeight / ratio + 0.5F) : width);
                                            this.widget.verticalRun.dimension.resolve(clampedHeight);
                                        }
                                    } else if (hasTop && hasBottom) {
                                        if (!top.readyToSolve || !bottom.readyToSolve) {
                                            return;
                                        }
                                        float ratio = widget.dimensionRatio;
                                        int topValue = ((DependencyNode) top.references.get(0)).value + top.margin;
                                        int bottomValue = ((DependencyNode) bottom.references.get(0)).value - bottom.margin;
                                        if (ratioSide != -1) {
                                            if (ratioSide == 0) {
                                                int height = clampSize(bottomValue - topValue, 1);
                                                int width = (int) (height * ratio + 0.5F);
                                                int clampedWidth = clampSize(width, 0);
                                                int resolvedHeight = width != clampedWidth ? (int) (clampedWidth / ratio + 0.5F) : height;
                                                dimension.resolve(clampedWidth);
                                                this.widget.verticalRun.dimension.resolve(resolvedHeight);
                                                break resolveRatio;
                                            }
                                            if (ratioSide != 1) {
                                                break resolveRatio;
                                            }
                                        }
                                        int height = clampSize(bottomValue - topValue, 1);
                                        int width = (int) (height / ratio + 0.5F);
                                        int clampedWidth = clampSize(width, 0);
                                        int resolvedHeight = width != clampedWidth ? (int) (clampedWidth * ratio + 0.5F) : height;
                                        dimension.resolve(clampedWidth);
                                        this.widget.verticalRun.dimension.resolve(resolvedHeight);
                                    }
                                }
                            }
                        } else {
                            // Percent width waits for the parent's horizontal dimension. A parent
                            // width of 400 and percentWidth 0.25 resolve to (int)(100.5), which is
                            // 100; without a parent nothing is resolved here.
                            ConstraintWidget parent = widget.parent;
                            if (parent != null) {
                                DependencyNode parentDimension = parent.horizontalRun.dimension;
                                if (parentDimension.resolved) {
                                    float percentWidth = widget.percentWidth;
                                    dimension.resolve((int) (parentDimension.value * percentWidth + 0.5F));
                                }
                            }
                        }
                    }
                }

                // Positioning needs both edges' targets to be ready; when start, end and width are
                // all already resolved there is nothing left to do.
                if (start.readyToSolve && end.readyToSolve) {
                    if (start.resolved && end.resolved && dimension.resolved) {
                        return;
                    }

                    boolean dimensionResolved = dimension.resolved;
                    ArrayList startReferences = start.references;
                    ArrayList endReferences = end.references;
                    if (!dimensionResolved && this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                        ConstraintWidget widget = this.widget;
                        // A MATCH_CONSTRAINT width with defaultWidth 0 outside a horizontal chain
                        // fills the space between the targets. Both margins are added, and the end
                        // margin holds the negated right margin as stored in update. So targets 0
                        // and 300 with margins 8 and -8 give start 8, end 292 and width 284.
                        if (widget.defaultWidth == 0 && !widget.isInHorizontalChain()) {
                            DependencyNode startTarget = (DependencyNode) startReferences.get(0);
                            DependencyNode endTarget = (DependencyNode) endReferences.get(0);
                            int startValue = startTarget.value + start.margin;
                            int endValue = endTarget.value + end.margin;
                            start.resolve(startValue);
                            end.resolve(endValue);
                            dimension.resolve(endValue - startValue);
                            return;
                        }
                    }

                    // matchConstraintsType 1 sizes within the available span: the span is capped
                    // by dimension.maxValue, raised to minWidth, then capped by maxWidth when that
                    // is positive. Span 300, maxValue 250, minWidth 50 and maxWidth 200 give
                    // min(300, 250) = 250, then max(50, 250) = 250, then min(200, 250) = 200.
                    // Empty reference lists skip this step.
                    if (!dimension.resolved && this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT && this.matchConstraintsType == 1 && startReferences.size() > 0 && endReferences.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startReferences.get(0);
                        DependencyNode endTarget = (DependencyNode) endReferences.get(0);
                        int startValue = startTarget.value + start.margin;
                        int min = Math.min(endTarget.value + end.margin - startValue, dimension.maxValue);
                        ConstraintWidget widget = this.widget;
                        int maxWidth = widget.maxWidth;
                        int max = Math.max(widget.minWidth, min);
                        dimension.resolve(maxWidth > 0 ? Math.min(maxWidth, max) : max);
                    }

                    // Placement needs a width; without one, the edges stay unresolved on this
                    // call.
                    if (!dimension.resolved) {
                        return;
                    }

                    DependencyNode startTarget = (DependencyNode) startReferences.get(0);
                    DependencyNode endTarget = (DependencyNode) endReferences.get(0);
                    int startPosition = startTarget.value;
                    int startValue = start.margin + startPosition;
                    int endPosition = endTarget.value;
                    int endValue = end.margin + endPosition;
                    float bias = this.widget.horizontalBias;
                    // When both edges target the same node, the margins are dropped and bias is
                    // forced to 0.5, which centres the widget on that node. Otherwise margins are
                    // included and the widget's horizontalBias applies.
                    if (startTarget == endTarget) {
                        bias = 0.5F;
                    } else {
                        startPosition = startValue;
                        endPosition = endValue;
                    }

                    // The free space, span minus width, is shared out by bias, and adding 0.5
                    // rounds before truncation. Positions 10 and 210, width 100 and bias 0.3 give
                    // (int)(30 + 10.5) = 40 for start and 140 for end.
                    start.resolve((int) ((endPosition - startPosition - dimension.value) * bias + (startPosition + 0.5F)));
                    end.resolve(start.value + dimension.value);
                }

                return;
            }
        }

    }

    @Override
    public final void update() {
        // A measured widget's own length settles the width before any behaviour is checked.
        DimensionDependency dimension = this.dimension;
        if (this.widget.measured) {
            dimension.resolve(this.widget.getLength());
        }

        boolean resolved = dimension.resolved;
        DependencyNode end = this.end;
        DependencyNode start = this.start;
        if (!resolved) {
            ConstraintWidget current = this.widget;
            // Index 0 of dimensionBehaviors is the horizontal behaviour; it is cached in
            // dimensionBehavior, which apply and canMatchConstraint read.
            DimensionBehaviour behaviour = current.dimensionBehaviors[0];
            this.dimensionBehavior = behaviour;
            if (behaviour != DimensionBehaviour.MATCH_CONSTRAINT) {
                DimensionBehaviour matchParent = DimensionBehaviour.MATCH_PARENT;
                if (behaviour == matchParent) {
                    ConstraintWidget parent = current.parent;
                    if (parent != null) {
                        DimensionBehaviour parentBehaviour = parent.dimensionBehaviors[0];
                        // MATCH_PARENT only fills a parent whose horizontal behaviour is FIXED or
                        // MATCH_PARENT. The width is the parent's length less both margins, for
                        // example 500 - 16 - 24 = 460, and the edges are tied to the parent's
                        // edges at the left margin and the negated right margin.
                        if (parentBehaviour == DimensionBehaviour.FIXED || parentBehaviour == matchParent) {
                            int width = parent.getLength() - this.widget.left.getResolvedMargin() - this.widget.right.getResolvedMargin();
                            connect(start, parent.horizontalRun.start, this.widget.left.getResolvedMargin());
                            connect(end, parent.horizontalRun.end, -this.widget.right.getResolvedMargin());
                            dimension.resolve(width);
                            return;
                        }
                    }
                }
                if (behaviour == DimensionBehaviour.FIXED) {
                    dimension.resolve(current.getLength());
                }
            }
        } else {
            // An already resolved MATCH_PARENT width only needs its edges reattached to the
            // parent's edges.
            DimensionBehaviour behaviour = this.dimensionBehavior;
            DimensionBehaviour matchParent = DimensionBehaviour.MATCH_PARENT;
            if (behaviour == matchParent) {
                ConstraintWidget current = this.widget;
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    DimensionBehaviour parentBehaviour = parent.dimensionBehaviors[0];
                    if (parentBehaviour == DimensionBehaviour.FIXED || parentBehaviour == matchParent) {
                        connect(start, parent.horizontalRun.start, current.left.getResolvedMargin());
                        connect(end, parent.horizontalRun.end, -this.widget.right.getResolvedMargin());
                        return;
                    }
                }
            }
        }

        // A measured widget with a known width is placed without further sizing: connected anchors
        // become node links, with the right-side offset negated.
        if (dimension.resolved) {
            ConstraintWidget current = this.widget;
            if (current.measured) {
                ConstraintAnchor[] anchors = current.horizontalAnchors;
                ConstraintAnchor leftAnchor = anchors[0];
                ConstraintAnchor leftTarget = leftAnchor.target;
                if (leftTarget != null && anchors[1].target != null) {
                    // Inside a horizontal chain only the margins are stored on the nodes, and no
                    // links are made here.
                    if (current.isInHorizontalChain()) {
                        start.margin = this.widget.horizontalAnchors[0].getResolvedMargin();
                        end.margin = -this.widget.horizontalAnchors[1].getResolvedMargin();
                        return;
                    }
                    DependencyNode startTarget = getTargetNode(this.widget.horizontalAnchors[0]);
                    if (startTarget != null) {
                        connect(start, startTarget, this.widget.horizontalAnchors[0].getResolvedMargin());
                    }
                    DependencyNode endTarget = getTargetNode(this.widget.horizontalAnchors[1]);
                    if (endTarget != null) {
                        connect(end, endTarget, -this.widget.horizontalAnchors[1].getResolvedMargin());
                    }
                    // Both edges are now attached and the width is known, so the nodes are marked
                    // delegateToRun.
                    start.delegateToRun = true;
                    end.delegateToRun = true;
                    return;
                }
                if (leftTarget != null) {
                    DependencyNode target = getTargetNode(leftAnchor);
                    if (target != null) {
                        connect(start, target, this.widget.horizontalAnchors[0].getResolvedMargin());
                        // With only the left anchor, the end trails the start by the width; the
                        // right-only case below mirrors this with a negative width.
                        connect(end, start, dimension.value);
                    }
                    return;
                }
                ConstraintAnchor rightAnchor = anchors[1];
                if (rightAnchor.target != null) {
                    DependencyNode target = getTargetNode(rightAnchor);
                    if (target != null) {
                        connect(end, target, -this.widget.horizontalAnchors[1].getResolvedMargin());
                        connect(start, end, -dimension.value);
                    }
                    return;
                }
                // With no horizontal anchor, a non-Guideline widget that has a parent and no
                // centre target sits at the parent's start plus getStartOffset.
                if (!(current instanceof Guideline) && current.parent != null && current.getAnchor(AnchorType.CENTER).target == null) {
                    ConstraintWidget widget = this.widget;
                    connect(start, widget.parent.horizontalRun.start, widget.getStartOffset());
                    connect(end, start, dimension.value);
                }
                return;
            }
        }

        // Wiring for widths that other nodes must supply. When both width and height use the ratio
        // (3 and 3), this run takes ownership of both runs' edges and this dimension. The links
        // then depend on whether the widget is in a vertical chain, a horizontal chain or neither.
        if (this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget current = this.widget;
            int defaultWidth = current.defaultWidth;
            ArrayList dependents = dimension.dependents;
            ArrayList references = dimension.references;
            if (defaultWidth != 2) {
                if (defaultWidth == 3) {
                    if (current.defaultHeight == 3) {
                        start.run = this;
                        end.run = this;
                        WidgetRun verticalRun = current.verticalRun;
                        verticalRun.start.run = this;
                        verticalRun.end.run = this;
                        dimension.run = this;
                        if (current.isInVerticalChain()) {
                            references.add(this.widget.verticalRun.dimension);
                            this.widget.verticalRun.dimension.dependents.add(dimension);
                            WidgetRun vertical = this.widget.verticalRun;
                            vertical.dimension.run = this;
                            references.add(vertical.start);
                            references.add(this.widget.verticalRun.end);
                            this.widget.verticalRun.start.dependents.add(dimension);
                            this.widget.verticalRun.end.dependents.add(dimension);
                        } else if (this.widget.isInHorizontalChain()) {
                            this.widget.verticalRun.dimension.references.add(dimension);
                            dependents.add(this.widget.verticalRun.dimension);
                        } else {
                            this.widget.verticalRun.dimension.references.add(dimension);
                        }
                    } else {
                        // A ratio width with any other height behaviour depends on the vertical
                        // dimension and edges, and the horizontal edges in turn depend on this
                        // width.
                        DependencyNode verticalDimension = current.verticalRun.dimension;
                        references.add(verticalDimension);
                        verticalDimension.dependents.add(dimension);
                        this.widget.verticalRun.start.dependents.add(dimension);
                        this.widget.verticalRun.end.dependents.add(dimension);
                        dimension.delegateToRun = true;
                        dependents.add(start);
                        dependents.add(end);
                        start.references.add(dimension);
                        end.references.add(dimension);
                    }
                }
            } else {
                // Percent width: this dimension is registered against the parent's verticalRun
                // dimension and drives both edges; with no parent, nothing is linked.
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dimension;
                    references.add(parentDimension);
                    parentDimension.dependents.add(dimension);
                    dimension.delegateToRun = true;
                    dependents.add(start);
                    dependents.add(end);
                }
            }
        }

        // Anchor wiring for a width not yet known. Both anchors connected outside a chain make
        // this run a dependency of both targets and switch it to CENTER, which apply then handles.
        ConstraintWidget current = this.widget;
        ConstraintAnchor[] anchors = current.horizontalAnchors;
        ConstraintAnchor leftAnchor = anchors[0];
        ConstraintAnchor leftTarget = leftAnchor.target;
        if (leftTarget != null && anchors[1].target != null) {
            if (current.isInHorizontalChain()) {
                start.margin = this.widget.horizontalAnchors[0].getResolvedMargin();
                end.margin = -this.widget.horizontalAnchors[1].getResolvedMargin();
            } else {
                DependencyNode startTarget = getTargetNode(this.widget.horizontalAnchors[0]);
                DependencyNode endTarget = getTargetNode(this.widget.horizontalAnchors[1]);
                if (startTarget != null) {
                    startTarget.addDependency(this);
                }
                if (endTarget != null) {
                    endTarget.addDependency(this);
                }
                this.runType = RunType.CENTER;
            }
        } else if (leftTarget != null) {
            DependencyNode target = getTargetNode(leftAnchor);
            if (target != null) {
                connect(start, target, this.widget.horizontalAnchors[0].getResolvedMargin());
                // The end follows the start by one times the width once the dimension resolves;
                // the right-only case uses -1 to place the start left of the end.
                resolveDependency(end, start, 1, dimension);
            }
        } else {
            ConstraintAnchor rightAnchor = anchors[1];
            if (rightAnchor.target != null) {
                DependencyNode target = getTargetNode(rightAnchor);
                if (target != null) {
                    connect(end, target, -this.widget.horizontalAnchors[1].getResolvedMargin());
                    resolveDependency(start, end, -1, dimension);
                }
            } else if (!(current instanceof Guideline)) {
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    connect(start, parent.horizontalRun.start, current.getStartOffset());
                    resolveDependency(end, start, 1, dimension);
                }
            }
        }

    }

    @Override
    public final void applyToWidget() {
        DependencyNode start = this.start;
        // Only the left edge is copied back; an unresolved start leaves horizontalPosition
        // untouched.
        if (start.resolved) {
            this.widget.horizontalPosition = start.value;
        }

    }

    @Override
    public final void reset() {
        // Clears the group link and all three nodes; dimensionBehavior and runType keep their
        // values.
        this.runGroup = null;
        this.start.reset();
        this.end.reset();
        this.dimension.reset();
        this.resolved = false;
    }

    @Override
    public final boolean canMatchConstraint() {
        // Any behaviour other than MATCH_CONSTRAINT can match; MATCH_CONSTRAINT can only when
        // defaultWidth is 0.
        return this.dimensionBehavior != DimensionBehaviour.MATCH_CONSTRAINT ? true : this.widget.defaultWidth == 0;
    }

    /**
     * Unlike reset, this keeps runGroup, and for the dimension it clears only the resolved flag,
     * leaving its value in place, while both edges are reset and unflagged.
     */
    public final void invalidate() {
        this.resolved = false;
        DependencyNode start = this.start;
        start.reset();
        start.resolved = false;
        DependencyNode end = this.end;
        end.reset();
        end.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + this.widget.debugName;
    }

    /**
     * Two-slot scratch array for computeDimensions, holding width at index 0 and height at index
     * 1; being static, it is shared by every instance.
     */
    public static final int[] sizeBuffer = new int[2];
}
