/*
 * Hosts one team-ranking view chosen by rankingType: 0 adds a RankingListView, and any other value
 * adds a RankingGridView. Either view fills binding.container through MATCH_PARENT layout params.
 * newInstance writes the type to both the arguments and the field. onViewCreated reads the
 * arguments first, so a re-created fragment shows the same view.
 */
package app.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.databinding.FragmentTeamRankingBinding
import app.ui.listeners.RankingGridView
import app.ui.listeners.RankingListView

class TeamRankingFragment : Fragment() {
    lateinit var binding: FragmentTeamRankingBinding
    /**
     * Defaults to 0, the list view, when no arguments and no field value are given.
     */
    var rankingType = 0;
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating a new binding each time gives an empty container, so views don't pile up when
        // the view is re-created.
        binding = FragmentTeamRankingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current field value is the fallback when the arguments lack "ranking_type".
        arguments?.let { rankingType = it.getInt("ranking_type", rankingType) }

        if (rankingType == 0) {
            // List View
            val rankingListView = RankingListView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }
            binding.container.addView(rankingListView)
        } else {
            // Grid View
            val rankingGridView = RankingGridView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }
            binding.container.addView(rankingGridView)
        }
    }

    companion object {
        fun newInstance(rankingType: Int): TeamRankingFragment {
            return TeamRankingFragment().apply {
                // The arguments keep it too, for a fragment the system re-creates.
                arguments = Bundle().apply { putInt("ranking_type", rankingType) }
                this.rankingType = rankingType
            }
        }
    }
}
