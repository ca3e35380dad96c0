package postprocess

import org.commonmark.node.AbstractVisitor

/** Stands for the private visitor of Markwon's `TaskListPostProcessor`. */
class PostProcessVisitor : AbstractVisitor()
