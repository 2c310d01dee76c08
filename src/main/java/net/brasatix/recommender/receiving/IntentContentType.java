/*
 * Kinds of payload an incoming Intent can be classified as.
 */
package net.brasatix.recommender.receiving;

public enum IntentContentType {
    Unknown,
    ContentUri,
    Url,
    Text,
    FileUri,
    RecommenderNfcBeam
}
