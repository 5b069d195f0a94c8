// Stand-in for the merge flow's order-and-merge screen: keeps only what the host uses.
package app.merge3

import androidx.fragment.app.Fragment

class MergeFragment : Fragment()
