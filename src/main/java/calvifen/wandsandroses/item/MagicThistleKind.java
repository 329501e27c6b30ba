/*
 * Thistle kinds, one wand each; every kind except MAGIC adds an effect on hit.
 */
package calvifen.wandsandroses.item;

public enum MagicThistleKind { MAGIC, TOXIC, SCORCHING, FREEZING, JINX }
