/*
 * Shows one player ranking list, chosen by category (0 batsmen, 1 bowlers, 2 all-rounders) and
 * format (0 T20, 1 ODI, 2 Test). newInstance stores the PlayerRankingData as Gson JSON, plus both
 * ints, in the arguments and on the fields. onCreate rebuilds the fields from those arguments, so
 * a re-created fragment gets the same data. onViewCreated picks the matching list and turns each
 * entry into an all-string PlayerRankingItem. It then binds them to a vertical RecyclerView
 * through PlayerRankingAdapter. Any exception in that work is printed and leaves the RecyclerView
 * without a new adapter.
 */
package app.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.item.FeedCard
import app.feed.ui.PlayerRankingAdapter
import app.content.PlayerRanking
import app.content.PlayerRankingData
import app.content.PlayerRankingItem
import com.google.gson.Gson
import live.cricket.scores.app.R

class PlayerRankingFragment : Fragment() {
    /**
     * Read with !! below whenever category and format are both 0–2, so it must be set before the
     * view is created.
     */
    var rankingData: PlayerRankingData? = null
    /**
     * Values outside 0–2 select no list, and the screen then shows an empty adapter.
     */
    var category: Int = 0
    var format: Int = 0
    /**
     * The list belongs to the fragment, not the view, so it is cleared and refilled each time the
     * view is created.
     */
    var items = ArrayList<PlayerRankingItem>()

    companion object {
        @JvmStatic
        fun newInstance(playerRankingData: PlayerRankingData, category: Int, format: Int): PlayerRankingFragment {
            val fragment = PlayerRankingFragment()
            // The arguments keep these values too, for a fragment the system re-creates.
            fragment.arguments = Bundle().apply {
                // Stored as a JSON string so that onCreate can rebuild the object with Gson from
                // the arguments alone.
                putString("ranking_data", Gson().toJson(playerRankingData))
                putInt("category", category)
                putInt("format", format)
            }
            fragment.rankingData = playerRankingData
            fragment.category = category
            fragment.format = format
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist, they overwrite the fields newInstance set. A fragment built
            // without newInstance keeps the defaults: no data, category 0 and format 0.
            rankingData = Gson().fromJson(it.getString("ranking_data"), PlayerRankingData::class.java)
            category = it.getInt("category")
            format = it.getInt("format")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_player_ranking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Apply font family to the title text views
                FeedCard.setFontFamily(view.findViewById<TextView>(R.id.playerNameTitle), R.font.roboto_regular)
                FeedCard.setFontFamily(view.findViewById<TextView>(R.id.pointsTitle), R.font.roboto_regular)
            // Find RecyclerView for player ranking
            val rvPlayersRanking = view.findViewById<RecyclerView>(R.id.rvPlayersRanking)!!

            // Determine which data to use based on category and format
            val dataSource: List<PlayerRanking>? = when (category) {
                0 -> when (format) { // Batsmen rankings
                    0 -> rankingData!!.t20?.batsmen!!
                    1 -> rankingData!!.odi?.batsmen!!
                    2 -> rankingData!!.test?.batsmen!!
                    else -> null
                }
                1 -> when (format) { // Bowlers rankings
                    0 -> rankingData!!.t20?.bowlers!!
                    1 -> rankingData!!.odi?.bowlers!!
                    2 -> rankingData!!.test?.bowlers!!
                    else -> null
                }
                2 -> when (format) { // All-rounders rankings
                    0 -> rankingData!!.t20?.allRounders!!
                    1 -> rankingData!!.odi?.allRounders!!
                    2 -> rankingData!!.test?.allRounders!!
                    else -> null
                }
                else -> null
            }

            // Map the data to PlayerRankingItem objects, anew when this instance's view is re-created
            items.clear()
            dataSource?.forEach {
                // Null fields become the text "null" through toString().
                items.add(
                    PlayerRankingItem(
                        it.playerName.toString(),
                        it.teamName.toString(),
                        it.points.toString(),
                        it.playerImage.toString()
                    )
                )
            }

            // Initialize adapter and set it to RecyclerView
            val adapter = PlayerRankingAdapter(items)
            // Uses the activity as context, so the fragment must be attached when this runs.
            rvPlayersRanking.layoutManager = LinearLayoutManager(requireActivity())
            rvPlayersRanking.adapter = adapter
        } catch (e: Exception) {
            // Any failure above, including a missing view or a null list, ends here after
            // printing.
            e.printStackTrace()
        }
    }


}
