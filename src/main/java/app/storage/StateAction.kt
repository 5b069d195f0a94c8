/*
 * Bundles four unrelated one-argument actions behind a single function type, chosen by an integer
 * fixed at construction. The two-argument constructor always yields kind 0, and the three-argument
 * one accepts any kind. invoke casts both its argument and payload to the types that kind expects,
 * so a mismatch throws ClassCastException.
 */
package app.storage

import app.filemanager.FilesFragment
import app.search.SearchFragment
import com.applovin.impl.adview.p_2
import com.elnetra.base.glide.glideuriloader.Image
import corners.Corners
import e2.a_2
import mediapicker.adapter.ImageSelectAdapter

/**
 * Shared one-argument action; [kind] selects the work:
 * 0 stores the current page index of a file, 1 and 2 scroll a fragment's list to [position],
 * any other value copies detected corners into the image at [position].
 */
class StateAction : (Any?) -> Any? {

	@JvmField val kind: Int
	@JvmField val position: Int
	@JvmField val payload: Any?

	constructor(position: Int, filePath: String?) {
		// For kind 0, position carries the page index and payload carries the file path.
		kind = 0
		this.position = position
		payload = filePath
	}

	constructor(payload: Any?, position: Int, kind: Int) {
		this.kind = kind
		this.payload = payload
		this.position = position
	}

	override fun invoke(o: Any?): Any? {
		when (kind) {
			0 -> {
				val statement = o as a_2
				// Updates the page index of rows whose file_path matches the payload path.
				val transaction = "UPDATE FileEntity SET current_page_index = ? WHERE file_path = ?"
				statement.X(transaction).use { stmt ->
					stmt.e(1, this.position)
					val path = this.payload as String?
					if (path == null) {
						stmt.i(2)
					} else {
						stmt.p(2, path)
					}
					stmt.V()
				}
				// Kind 0 returns null, while every other kind returns Unit.
				return null
			}
			1 -> {
				val fragment = payload as FilesFragment
				// The list scrolls immediately, and a follow-up action for the same position is
				// queued to run later on the view's thread; kinds 1 and 2 differ only in fragment
				// type and the constant passed.
				fragment.binding.recyclerView.scrollToPosition(position)
				fragment.binding.recyclerView.post(p_2(fragment, position, 5))
				return Unit
			}
			2 -> {
				val fragment = payload as SearchFragment
				fragment.binding.recyclerView.scrollToPosition(position)
				fragment.binding.recyclerView.post(p_2(fragment, position, 8))
				return Unit
			}
			else -> {
				val corners = o as Corners
				val adapter = payload as ImageSelectAdapter
				val image = adapter.images[position]
				// The copy into a new ArrayList keeps later changes to corners.points from
				// altering the image's list.
				image.corners = ArrayList(corners.points)
				val images = adapter.images
				// The width and height carried with the corners are stored on the same image entry
				// beside the points.
				images[position].cornersWidth = corners.size.width
				images[position].cornersHeight = corners.size.height
				return Unit
			}
		}
	}
}
