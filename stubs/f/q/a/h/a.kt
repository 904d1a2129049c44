// Stand-in for the shrunk name under which the app calls the monitoring vendor's update-check result.
package f.q.a.h

typealias a = com.pgyer.pgyersdk.model.CheckSoftModel
