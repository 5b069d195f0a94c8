package imagetopdf

/** Opens the image picker; [animated] picks a replace with transition over a plain add. */
data class ShowDetail(val animated: Boolean) : ImageToPdfEvent()
