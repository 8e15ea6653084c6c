// Stand-in for the runtime's timestamp formats: the service writes a date as a number of
// seconds since the epoch, a fraction allowed.
package aws.smithy.kotlin.runtime.time

/**
 * Lacks the runtime's ISO_8601 and RFC_5322 formats.
 */
enum class TimestampFormat { EPOCH_SECONDS }
