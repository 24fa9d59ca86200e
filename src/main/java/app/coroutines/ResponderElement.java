/*
 * Creates a ResponderNode for a Responder and keeps each node registered in its responder's nodes
 * list. Two elements are equal when their responders match by k_2.b, and the hash comes from the
 * responder.
 */
package app.coroutines;

import k2.d1_2;

import kd.k_2;

import l1.o_2;

final class ResponderElement extends d1_2 {
    public final Responder responder;

    public ResponderElement(Responder responder) {
        this.responder = responder;
    }

    @Override
    public final o_2 c() {
        ResponderNode node = new ResponderNode();
        node.responder = this.responder;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ResponderElement && k_2.b(this.responder, ((ResponderElement) other).responder));
    }

    @Override
    public final void f(o_2 modifierNode) {
        // The node passed in must be a ResponderNode, or the cast throws.
        ResponderNode responderNode = (ResponderNode) modifierNode;
        // Move the node from the previous responder's list to the current one.
        Responder previous = responderNode.responder;
        if (previous != null) {
            // Without this removal the node would stay registered with the old responder as well.
            previous.nodes.k(responderNode);
        }
        Responder current = this.responder;
        // A null responder leaves the node unregistered, with its responder field set to null.
        if (current != null) {
            current.nodes.c(responderNode);
        }
        responderNode.responder = current;
    }

    @Override
    public final int hashCode() {
        return this.responder.hashCode();
    }
}
