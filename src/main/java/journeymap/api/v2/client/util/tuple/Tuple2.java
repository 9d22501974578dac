/*
 * Immutable pair holding two values, a and b, of any types.
 */
package journeymap.api.v2.client.util.tuple;

public record Tuple2<A, B>(A a, B b) {
}
